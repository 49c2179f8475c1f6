/*
 * Adds nothing to FrameLayout; both constructors pass straight to the superclass.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The head area above the messages pager. */
public class HeadView extends FrameLayout {

    public HeadView(Context context) {
        super(context);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
