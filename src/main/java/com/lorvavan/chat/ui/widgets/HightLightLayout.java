/*
 * Fills the whole view with translucent black, then erases a rounded rect at lightRect so the
 * screen below shows through. Children are drawn last, on top of the dim.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Guide layer that dims everything except the light rect set by updateLightRect.
 */
public class HightLightLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF lightRect;

    public HightLightLayout(Context context) {
        this(context, null);
    }

    public HightLightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Drawing into its own software layer lets the CLEAR paint erase only this view's dim
        // fill.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void updateLightRect(RectF rect) {
        lightRect = rect;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#B3000000"));
        if (lightRect != null) {
            // A radius of half the height gives pill-shaped ends, for example 20px for a 40px-tall
            // rect.
            float radius = lightRect.height() / 2;
            canvas.drawRoundRect(lightRect, radius, radius, paint);
        }
        // Children are drawn after the dim and the hole, so they are not dimmed.
        super.dispatchDraw(canvas);
    }
}
