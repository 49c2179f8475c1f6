package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

/** The sticker panel of the call screen. */
public class StickerView extends FeatureView {

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
