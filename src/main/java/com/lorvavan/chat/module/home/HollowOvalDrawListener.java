/*
 * Supplies a hollow layout's draw callback. On each call it draws the two ovals given at
 * construction onto the canvas, using the paint the layout passes in.
 */
package com.lorvavan.chat.module.home;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lorvavan.chat.ui.widgets.HollowLayout;

public final class HollowOvalDrawListener implements HollowLayout.HollowDrawListener {
    final HomeActivity activity;
    /**
     * The RectF objects are stored by reference, so any later change to them shows on the next
     * draw.
     */
    final RectF firstOval;
    final RectF secondOval;
    public HollowOvalDrawListener(HomeActivity activity,
                                  RectF firstOval, RectF secondOval) {
        this.activity = activity;
        this.firstOval = firstOval;
        this.secondOval = secondOval;
    }

    @Override
    public final void onDrawHollow(Canvas canvas, Paint paint) {
        canvas.drawOval(firstOval, paint);
        canvas.drawOval(secondOval, paint);
    }
}
