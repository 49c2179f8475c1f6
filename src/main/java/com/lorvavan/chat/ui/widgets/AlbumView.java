package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The profile's photo album strip on the profile edit screen.
 */
public class AlbumView extends FrameLayout {

    public AlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
