/*
 * Draws a gray track from min to max, a colored segment between the two values and a white thumb
 * at each. Values map to x inside the padding, inset by one thumb radius at each end. A touch down
 * picks the thumb nearer the finger. Every down, move, up or cancel then moves that thumb to the
 * rounded value under the finger, never past the other thumb, and reports the range as from the
 * user. setValue sets both values directly and reports them as not from the user.
 */
package com.lorvavan.chat.ui.widgets.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a whole-number range between android:min and android:max
 * (18 and 50 unless the layout says otherwise). Dragging the nearer thumb, or setValue, reports
 * the range to the listener.
 */
public class RangeSeekBar extends View {

    /**
     * The integer attributes are kept as floats, so all value and position math below is in
     * floats.
     */
    private float min;
    private float max;
    private float leftValue;
    private float rightValue;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indices 0 and 1 in the getInt calls follow the order of this attribute array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.min, android.R.attr.max});
        min = a.getInt(0, 18);
        max = a.getInt(1, 50);
        a.recycle();
        leftValue = min;
        rightValue = max;
        // This is 10 dp in pixels. It sizes the thumbs and the track strokes (a third of it) and
        // sets the inset at both ends of the track.
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(thumbRadius / 3);
        rangePaint.setColor(0xFFFC6787);
        rangePaint.setStrokeWidth(thumbRadius / 3);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2, 0, 1, Color.GRAY);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets both values, kept inside min..max and in order, and reports them as not from the user. */
    public void setValue(float left, float right) {
        leftValue = clamp(Math.min(left, right));
        rightValue = clamp(Math.max(left, right));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + thumbRadius;
        // Track length between the end thumb centers. For example, with width 300 px, no padding
        // and radius 20, start is 20 and width 260; with 18..50 the value 34 lands at 20 + 260 *
        // 16 / 32 = 150.
        float width = getWidth() - getPaddingRight() - thumbRadius - start;
        return start + width * (value - min) / (max - min);
    }

    private float valueAt(float x) {
        float start = getPaddingLeft() + thumbRadius;
        // At least 1, so a view not yet laid out does not divide by zero. The result is rounded to
        // a whole number and clamped; in the bar above, x 150 gives 18 + 130 / 260 * 32 = 34.
        float width = Math.max(1, getWidth() - getPaddingRight() - thumbRadius - start);
        return clamp(Math.round(min + (x - start) / width * (max - min)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one thumb plus vertical padding, and the width comes from the parent.
        int h = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(xOf(min), cy, xOf(max), cy, trackPaint);
        canvas.drawLine(xOf(leftValue), cy, xOf(rightValue), cy, rangePaint);
        canvas.drawCircle(xOf(leftValue), cy, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(rightValue), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb wins, and an equal distance takes the right thumb. The
                // exception is when both thumbs share a value and the finger is left of it: then
                // the left thumb is taken, so it can be pulled out leftward.
                draggingLeft = Math.abs(event.getX() - xOf(leftValue)) < Math.abs(event.getX() - xOf(rightValue))
                        || (leftValue == rightValue && value < leftValue);
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // The down itself already moves the chosen thumb to the touched value.
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                // Other actions, such as a second pointer, get the default handling and move no
                // thumb.
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (draggingLeft) {
            // Capped at the other thumb, so the values never cross, though the thumbs can meet on
            // one value.
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            // Reported on every down, move and up, even when the value did not change.
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
