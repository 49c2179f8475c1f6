package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/** Paging helpers for horizontal lists. */
public final class PagerLayoutManager {
    private PagerLayoutManager() {
    }

    /** Scrolls a page into the start of the list. */
    public static class PagerSmoothScroller extends LinearSmoothScroller {
        public PagerSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
