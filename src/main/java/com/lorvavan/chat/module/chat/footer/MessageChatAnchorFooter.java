package com.lorvavan.chat.module.chat.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Input bar under an anchor's chat; it holds whatever its layout puts in it.
 */
public class MessageChatAnchorFooter extends FrameLayout {

    public MessageChatAnchorFooter(Context context) {
        super(context);
    }

    public MessageChatAnchorFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
