package com.lorvavan.chat.module.chat.footer.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Sticker panel of the chat screen; it holds whatever its layout puts in it.
 */
public class EmojisView extends FrameLayout {

    public EmojisView(Context context) {
        super(context);
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
