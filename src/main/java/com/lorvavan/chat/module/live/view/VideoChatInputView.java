package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

/** The text input panel of the call screen. */
public class VideoChatInputView extends FeatureView {

    public VideoChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
