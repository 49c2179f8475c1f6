package com.lorvavan.chat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;

import com.lorvavan.chat.databinding.FragmentVideoChatBinding;

import io.reactivex.functions.Action;

import java.util.List;

/** The animations of the call screen's waiting part. */
public final class AnimUtils {
    private static final long ENTER_DURATION = 300;
    private static final long SHOW_DURATION = 1000;
    private static final long SLIDE_DURATION = 3000;

    private AnimUtils() {
    }

    /** The waiting avatar fades in, then the action runs. */
    public static ValueAnimator playWaitingEnter(FragmentVideoChatBinding binding, Action end) {
        View avatar = binding.waitingLayout.ivAvatar;
        avatar.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(ENTER_DURATION);
        animator.addUpdateListener(a -> avatar.setAlpha((float) a.getAnimatedValue()));
        return start(animator, end);
    }

    /** The ripple round the avatar pulses once, then the action runs. */
    public static ValueAnimator playWaitingShow(FragmentVideoChatBinding binding, Action end) {
        View ripple = binding.cvAvatar;
        ripple.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.2f, 1f).setDuration(SHOW_DURATION);
        animator.addUpdateListener(a -> {
            ripple.setScaleX((float) a.getAnimatedValue());
            ripple.setScaleY((float) a.getAnimatedValue());
        });
        return start(animator, end);
    }

    /** The album photos take turns as the waiting background until cancelled. */
    public static ValueAnimator playAlbumSlides(FragmentVideoChatBinding binding, List bitmaps) {
        ValueAnimator animator = ValueAnimator.ofInt(0, bitmaps.size()).setDuration(SLIDE_DURATION * bitmaps.size());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            int index = Math.min((int) a.getAnimatedValue(), bitmaps.size() - 1);
            binding.waitingLayout.ivBlurBg.setImageBitmap((Bitmap) bitmaps.get(index));
        });
        animator.start();
        return animator;
    }

    /** Shows the view, or hides it with the given state (View.INVISIBLE or View.GONE). */
    public static void setVisibility(View view, boolean visible, int hiddenState) {
        view.setVisibility(visible ? View.VISIBLE : hiddenState);
    }

    /** The tool bar of the call steps aside while the recharge panel shows. */
    public static void toggleRechargeVision(FragmentVideoChatBinding binding, boolean rechargeShowing) {
        binding.llBottom.animate().alpha(rechargeShowing ? 0f : 1f).setDuration(ENTER_DURATION).start();
    }

    private static ValueAnimator start(ValueAnimator animator, Action end) {
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    try {
                        end.run();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        animator.start();
        return animator;
    }
}
