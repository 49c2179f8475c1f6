package com.lorvavan.chat.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image button whose pressed state runs the given state list animator. */
public class StateAnimatorImageView extends ImageView {

    public StateAnimatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateListAnimatorCompat(StateListAnimator animator) {
        setStateListAnimator(animator);
    }
}
