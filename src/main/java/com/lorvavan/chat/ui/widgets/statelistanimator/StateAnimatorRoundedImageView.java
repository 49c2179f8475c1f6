/*
 * Adds to the rounded image view a public method that hands over a state list animator, so the
 * view's pressed state can run it when set from code.
 */
package com.lorvavan.chat.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/** A round image whose pressed state runs the given state list animator. */
public class StateAnimatorRoundedImageView extends RoundedImageView {

    public StateAnimatorRoundedImageView(Context context) {
        super(context);
    }

    public StateAnimatorRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The animator replaces whatever one the view had; passing null leaves the view with none.
     */
    public void setStateListAnimatorCompat(StateListAnimator animator) {
        setStateListAnimator(animator);
    }
}
