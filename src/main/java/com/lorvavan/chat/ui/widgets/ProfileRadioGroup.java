package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The gender choice on the profile edit screen.
 */
public class ProfileRadioGroup extends RadioGroup {

    public ProfileRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
