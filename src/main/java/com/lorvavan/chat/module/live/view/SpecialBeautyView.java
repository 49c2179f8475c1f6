package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

/** The beauty-effect panel of the call screen. */
public class SpecialBeautyView extends FeatureView {

    public SpecialBeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
