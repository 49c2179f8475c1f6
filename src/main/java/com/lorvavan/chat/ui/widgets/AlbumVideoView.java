package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The profile's private album video on the profile edit screen.
 */
public class AlbumVideoView extends FrameLayout {

    public AlbumVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
