/*
 * Builds three translucent circles behind the children once, on the first initView. It runs an
 * infinite grow-and-fade animation on them, staggered so a new ring starts every third of the
 * cycle. startRippleAnimation and stopRippleAnimation show and hide the rings and are no-ops when
 * already in that state.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/** Rings that grow and fade behind its children while searching. */
public class RippleBackground extends RelativeLayout {
    /**
     * Ring count, also used to space out start delays and to find the rings at child indexes 0 to
     * RIPPLE_COUNT - 1.
     */
    private static final int RIPPLE_COUNT = 3;
    /**
     * One grow-and-fade cycle lasts 3000ms.
     */
    private static final long DURATION = 3000;
    private AnimatorSet animatorSet;
    private boolean running;

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the rings behind the children and prepares their animation. */
    public void initView() {
        // A non-null set means the rings already exist, so repeat calls add none.
        if (animatorSet != null) {
            return;
        }
        animatorSet = new AnimatorSet();
        int size = Math.round(120 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            View ring = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#55FC6787"));
            ring.setBackground(circle);
            ring.setVisibility(INVISIBLE);
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT);
            // Index 0 draws the ring behind the existing children. Rings added later push earlier
            // rings up, so children 0 to 2 are always the rings. start and stop rely on this, and
            // adding other views at index 0 afterwards would break it.
            addView(ring, 0, params);
            // The delays are 0, 1000 and 2000ms, so the three rings are evenly out of phase.
            long delay = i * DURATION / RIPPLE_COUNT;
            // Each ring grows from 120dp to 360dp while its alpha falls to 0.
            animatorSet.playTogether(repeat(ObjectAnimator.ofFloat(ring, "scaleX", 1f, 3f), delay),
                    repeat(ObjectAnimator.ofFloat(ring, "scaleY", 1f, 3f), delay),
                    repeat(ObjectAnimator.ofFloat(ring, "alpha", 1f, 0f), delay));
        }
    }

    private static ObjectAnimator repeat(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        return animator;
    }

    public void startRippleAnimation() {
        if (running) {
            return;
        }
        // Rings are built lazily, so start works without an earlier initView.
        initView();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Rings are invisible until started, so none show in their first frame or before the
            // delay.
            getChildAt(i).setVisibility(VISIBLE);
        }
        animatorSet.start();
        running = true;
    }

    public void stopRippleAnimation() {
        if (!running) {
            return;
        }
        // Ends the set, then hides the rings, whatever frame they stopped on.
        animatorSet.end();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            getChildAt(i).setVisibility(INVISIBLE);
        }
        running = false;
    }

    public boolean isRippleAnimationRunning() {
        return running;
    }
}
