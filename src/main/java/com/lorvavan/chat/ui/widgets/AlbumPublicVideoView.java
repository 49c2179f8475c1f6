package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The profile's public album video on the profile edit screen.
 */
public class AlbumPublicVideoView extends FrameLayout {

    public AlbumPublicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
