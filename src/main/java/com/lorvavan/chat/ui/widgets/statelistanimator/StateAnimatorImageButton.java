package com.lorvavan.chat.ui.widgets.statelistanimator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** An image button of the card and call screens (its pressed state animates as the layout sets). */
public class StateAnimatorImageButton extends ImageButton {

    public StateAnimatorImageButton(Context context) {
        super(context);
    }

    public StateAnimatorImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
