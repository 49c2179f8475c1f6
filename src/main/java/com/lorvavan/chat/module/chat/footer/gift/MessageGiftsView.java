package com.lorvavan.chat.module.chat.footer.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Gift panel of the chat screen; it holds whatever its layout puts in it.
 */
public class MessageGiftsView extends FrameLayout {

    public MessageGiftsView(Context context) {
        super(context);
    }

    public MessageGiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
