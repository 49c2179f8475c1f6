package com.lorvavan.chat.module.chat.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Input bar under a user's chat; it holds whatever its layout puts in it.
 */
public class MessageChatUserFooter extends FrameLayout {

    public MessageChatUserFooter(Context context) {
        super(context);
    }

    public MessageChatUserFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
