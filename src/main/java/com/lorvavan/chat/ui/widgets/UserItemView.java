package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** One labelled line of a profile (work info, edit fields). */
public class UserItemView extends TextView {

    public UserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
