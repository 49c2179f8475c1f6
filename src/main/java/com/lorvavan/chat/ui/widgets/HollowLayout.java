/*
 * Fills the view with translucent black and passes the canvas and a CLEAR paint to the listener.
 * Whatever the listener draws with that paint erases the dim. The children are drawn last, over
 * the result.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Guide overlay: a dimmed layer with holes cut where the listener draws, so the views under the
 * holes show through.
 */
public class HollowLayout extends FrameLayout {

    public interface HollowDrawListener {
        /**
         * The paint is the layout's shared CLEAR paint, and shapes drawn with it become holes.
         * Changing the paint's mode would paint over the dim instead of cutting holes.
         */
        void onDrawHollow(Canvas canvas, Paint paint);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HollowDrawListener listener;

    public HollowLayout(Context context) {
        this(context, null);
    }

    public HollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // A software layer keeps the CLEAR erase inside this view's own pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setOnDrawHollowListener(HollowDrawListener listener) {
        this.listener = listener;
        // Redraws at once so the new holes appear without waiting for another invalidation.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#B3000000"));
        if (listener != null) {
            listener.onDrawHollow(canvas, paint);
        }
        // Children are drawn after the holes are cut, so they stay fully visible.
        super.dispatchDraw(canvas);
    }
}
