/*
 * Scroller that runs every scroll for the duration given to its constructor.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
    private int duration = 400;

    public FixedDurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Discards the caller's duration, so both overloads animate for the same fixed time,
        // however the scroll was started.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
