package com.lorvavan.chat.ui.widgets.guide;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** The dimmed layer of a GuideView with the current target cut out and its tip below it. */
public class HighLightView extends FrameLayout {
    private final GuideView guide;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    private GuideView.TipInfo current;
    private View target;

    HighLightView(Activity activity, GuideView guide) {
        super(activity);
        this.guide = guide;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(v -> guide.onClick());
    }

    /** Shows tip over its target; a null tip removes the guide. */
    public void addViewForTip(GuideView.TipInfo tip) {
        if (tip == null) {
            guide.remove();
            return;
        }
        current = tip;
        removeAllViews();
        target = ((Activity) getContext()).findViewById(tip.targetId);
        if (target != null) {
            int[] location = new int[2];
            target.getLocationInWindow(location);
            targetRect.set(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight());
        } else {
            targetRect.setEmpty();
        }
        View tipView = LayoutInflater.from(getContext()).inflate(tip.tipLayout, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Under the target's left edge, moved left as far as the tip needs to stay on screen.
        int width = getResources().getDisplayMetrics().widthPixels;
        tipView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        params.leftMargin = Math.max(0, Math.min((int) targetRect.left, width - tipView.getMeasuredWidth()));
        params.topMargin = (int) (targetRect.bottom + tip.style.marginDp * getResources().getDisplayMetrics().density);
        addView(tipView, params);
        guide.onTipShown(tip);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(160, 0, 0, 0));
        if (current != null && !targetRect.isEmpty()) {
            current.shape.draw(canvas, targetRect, clearPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A tap on the target goes to the guide first; if it lets it through, the target below takes it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && target != null
                && targetRect.contains(event.getX(), event.getY()) && guide.onTargetTapped(target)) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return guide.intercept || event.getAction() == MotionEvent.ACTION_DOWN;
    }
}
