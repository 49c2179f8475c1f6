package com.lorvavan.chat.utility;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/** Small view animations: press feedback, fades and a swing. */
public final class StateAnimators {

    private static final long DURATION = 200L;

    private StateAnimators() {
    }

    /** Shrinks a view a little while it is pressed. */
    public static StateListAnimator createStateListAnimator() {
        StateListAnimator animator = new StateListAnimator();
        animator.addState(new int[]{android.R.attr.state_pressed}, scaleTo(0.9f));
        animator.addState(new int[0], scaleTo(1f));
        return animator;
    }

    private static Animator scaleTo(float scale) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(null, View.SCALE_X, scale),
                ObjectAnimator.ofFloat(null, View.SCALE_Y, scale));
        set.setDuration(100L);
        return set;
    }

    /** Fades the view in (made visible first) or out (gone at the end). */
    public static void fade(final View view, final boolean in) {
        view.animate().cancel();
        if (in) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(in ? 1f : 0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!in) {
                    view.setVisibility(View.GONE);
                }
            }
        }).start();
    }

    /** Shows or hides the view with a fade, unless it is already in that state. */
    public static void animateVisibility(View view, boolean visible) {
        if ((view.getVisibility() == View.VISIBLE) != visible) {
            fade(view, visible);
        }
    }

    /** Rotates the view back and forth between the two angles, forever, one swing per duration. */
    public static Animator createSwingAnimator(View view, int fromDegrees, int toDegrees, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, fromDegrees, toDegrees);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        return animator;
    }
}
