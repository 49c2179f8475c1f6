package com.lorvavan.chat.ui.widgets.guide.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** A highlight cut out as a rounded rectangle round its target. */
public class CornerRadiusShape {
    private final float radius;

    public CornerRadiusShape(float radius) {
        this.radius = radius;
    }

    public void draw(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
