package com.lorvavan.chat.ui.widgets.guide;

import android.graphics.Rect;
import android.view.View;

/**
 * Guide geometry helpers, reached through Companion (the helper was a Kotlin object).
 */
public final class GuideHelper {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * The target's bounds relative to the parent view, or null when either is not laid out.
         */
        public Rect getRelativeRect(View parent, View target) {
            if (parent == null || target == null || target.getWidth() == 0 || target.getHeight() == 0) {
                return null;
            }
            int[] parentLocation = new int[2];
            int[] targetLocation = new int[2];
            parent.getLocationInWindow(parentLocation);
            target.getLocationInWindow(targetLocation);
            int left = targetLocation[0] - parentLocation[0];
            int top = targetLocation[1] - parentLocation[1];
            return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
        }
    }
}
