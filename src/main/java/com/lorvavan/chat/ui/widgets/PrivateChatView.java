package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The VIP private-chat corner of the call screen. */
public class PrivateChatView extends FrameLayout {

    public PrivateChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
