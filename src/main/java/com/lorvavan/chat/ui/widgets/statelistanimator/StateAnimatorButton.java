/*
 * Exposes the platform's state list animator setter as a public method, so a caller can give the
 * button's pressed state an animator from code.
 */
package com.lorvavan.chat.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A button whose pressed state runs the given state list animator. */
public class StateAnimatorButton extends Button {

    public StateAnimatorButton(Context context) {
        super(context);
    }

    public StateAnimatorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes the animator straight to View.setStateListAnimator, which replaces any animator the
     * layout set; null removes it.
     */
    public void setStateListAnimatorCompat(StateListAnimator animator) {
        setStateListAnimator(animator);
    }
}
