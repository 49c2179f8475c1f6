/*
 * Floats hearts up the view while a self-reposting runnable runs. Every 400ms, startFloat's
 * runnable adds a heart while the child count is under maxHeartCount. Each heart rises and fades
 * over 2000ms, then removes itself. stopFloat ends the loop and drops every child.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * Hearts that float up from the bottom and fade, at most maxHeartCount at a time, from
 * startFloat until stopFloat.
 */
public class MatchFloatLayout extends FrameLayout {
    private static final int[] COLORS = {0xFFFC6787, 0xFFFF8FA8, 0xFFFF4B6E};
    private final Random random = new Random();
    /**
     * The cap is checked against getChildCount, so it counts every child, including hearts still
     * in flight. With the default of 3, there are never more than three at once.
     */
    private int maxHeartCount = 3;
    /**
     * Gates both startFloat, so repeat calls queue only one loop, and the runnable, so a run
     * already queued stops at once.
     */
    private boolean floating;

    private final Runnable spawn = new Runnable() {
        @Override
        public void run() {
            if (!floating) return;
            if (getChildCount() < maxHeartCount) {
                addHeart();
            }
            // Reposts whether or not a heart was added, so the loop keeps polling until stopFloat
            // clears floating.
            postDelayed(this, 400);
        }
    };

    public MatchFloatLayout(Context context) {
        super(context);
    }

    public MatchFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeartCount(int count) {
        this.maxHeartCount = count;
    }

    public void startFloat() {
        if (floating) return;
        floating = true;
        post(spawn);
    }

    public void stopFloat() {
        floating = false;
        removeCallbacks(spawn);
        // Removes every child, hearts still animating included. Their end listeners then remove
        // views that are already gone.
        removeAllViews();
    }

    private void addHeart() {
        // 24dp in pixels, for example 48px at density 2.0.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        final HeartView heart = new HeartView(getContext(), COLORS[random.nextInt(COLORS.length)]);
        LayoutParams lp = new LayoutParams(size, size);
        // A random horizontal start inside the width, or the left edge when the view is no wider
        // than a heart.
        lp.leftMargin = getWidth() > size ? random.nextInt(getWidth() - size) : 0;
        // Starts each heart resting on the bottom edge.
        lp.topMargin = Math.max(0, getHeight() - size);
        addView(heart, lp);
        AnimatorSet set = new AnimatorSet();
        // Rises by height minus size, but at least one heart size. For example, at height 600 and
        // size 48 it rises 552px while fading from opaque to clear.
        set.playTogether(ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0, -Math.max(size, getHeight() - size)),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f));
        set.setDuration(2000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Self-removal frees a slot under maxHeartCount for the next spawn.
                removeView(heart);
            }
        });
        set.start();
    }

    /**
     * Draws a filled heart as two mirrored cubic curves from the bottom point up to the centre
     * notch at a quarter of the height. The control points reach past the view bounds, so the
     * lobes fill the box.
     */
    static final class HeartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            path.reset();
            path.moveTo(w / 2, h * 0.9f);
            path.cubicTo(-w * 0.2f, h * 0.4f, w * 0.25f, -h * 0.1f, w / 2, h * 0.25f);
            path.cubicTo(w * 0.75f, -h * 0.1f, w * 1.2f, h * 0.4f, w / 2, h * 0.9f);
            canvas.drawPath(path, paint);
        }
    }
}
