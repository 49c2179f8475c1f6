/*
 * Lays a full-screen guide layout over an activity's content view, optionally swinging a hand
 * image and highlighting an area in it, and removes the guide on a tap or on dismiss. The
 * constructor captures the content root and addGuideLayout inflates the guide and stacks it on
 * top. animateHand and highlightGuide then look up views inside the guide, so addGuideLayout has
 * to be called first. Sizes that depend on layout are read inside callbacks passed to
 * UIHelper.onViewPreDrawCallback, and the builder methods return this for chaining.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.ui.widgets.guide.GuideHelper;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.StateAnimators;
import com.lorvavan.chat.utility.UIHelper;

public final class GuideOverlay implements View.OnTouchListener {
    /**
     * Swing animation started by animateHand; dismiss cancels and clears it only while it is
     * running.
     */
    private Animator animator;
    private Context context;
    private View guideView;
    private View rootView;

    /**
     * 添加引导视图
     */
    public final GuideOverlay addGuideLayout(int guideLayout) {
        // Inflated with no parent, so the guide's own root layout params are not applied; each
        // branch below gives it full size.
        guideView = LayoutInflater.from(context).inflate(guideLayout, null, false);
        // A FrameLayout root can stack the guide directly on top of its existing children as the
        // last child drawn.
        if (rootView instanceof FrameLayout) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup) rootView).addView(guideView, ((ViewGroup) rootView).getChildCount(), layoutParams);
        } else {
            // Any other root is replaced in its parent by a new FrameLayout that takes over the
            // root's layout params. That frame holds the root and then the guide, so the guide
            // still draws on top.
            FrameLayout frameLayout = new FrameLayout(context);
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);

            parent.addView(frameLayout, rootView.getLayoutParams());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.addView(rootView, layoutParams);
            frameLayout.addView(guideView);
        }
        return this;
    }

    /**
     * 为引导视图添加导航手势
     */
    public final GuideOverlay animateHand() {
        View hand = guideView.findViewById(R.id.guide_hand);
        UIHelper.onViewPreDrawCallback(hand, new Runnable() {
            @Override
            public final void run() {
                int w = hand.getWidth();
                int h = hand.getHeight();
                // The pivot sits at the horizontal centre, half a height below the bottom edge.
                // For example, a 60×80 hand pivots at (30, 120), so the swing sweeps the hand
                // along an arc.
                hand.setPivotX((float) (w / 2));
                hand.setPivotY((float) ((h * 3) / 2));
                // The animator is kept in a field so that dismiss can cancel it.
                animator = StateAnimators.createSwingAnimator(hand, -45, 45, 1500);
                animator.start();
            }
        });
        // onTouch returns false, so this listener never consumes touches on the guide.
        guideView.setOnTouchListener(this);
        return this;
    }

    /**
     * 拦截引导视图 指定区域的事件 并点亮事件
     */
    public final GuideOverlay highlightGuide() {
        HightLightLayout lightLayout = guideView.findViewById(R.id.like_guide_root);
        View guideSpace = guideView.findViewById(R.id.guide_space);
        View guideDes = guideView.findViewById(R.id.guide_des);
        View guideDesArrow = guideView.findViewById(R.id.guide_des_arrow);
        UIHelper.onViewPreDrawCallback(guideSpace, new Runnable() {

            @Override
            public final void run() {
                int w = guideSpace.getWidth();
                int guideWidth = guideDes.getWidth();
                // The highlight keeps the vertical bounds of the rect from GuideHelper, but its
                // left and right are replaced below; if no rect comes back, nothing is moved.
                Rect lightRect = GuideHelper.Companion.getRelativeRect(lightLayout, guideSpace);
                if (lightRect != null) {
                    RectF rectF = new RectF(lightRect);
                    // The highlight is half as wide as guideSpace. With w = 200, it spans 250–350
                    // in left-to-right layouts and 450–550 in right-to-left ones.
                    if (RtlUtils.isRtl()) {
                        rectF.left = (float) ((w * 2) + (w / 4));
                        rectF.right = rectF.left + ((float) (w / 2));
                    } else {
                        rectF.left = (float) ((w / 4) + w);
                        rectF.right = rectF.left + ((float) (w / 2));
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) guideDes.getLayoutParams();
                    // For example, w = 200 and a 300-wide description give a start margin of 300 −
                    // 100 = 200.
                    layoutParams.setMarginStart(((w * 3) / 2) - (guideWidth / 3));
                    guideDes.setLayoutParams(layoutParams);
                    // Centres the arrow on the highlight's midpoint (300 in the left-to-right
                    // example) by subtracting half the arrow's width.
                    guideDesArrow.setX(((rectF.left + rectF.right) / 2.0f) - ((float) (guideDesArrow.getWidth() / 2)));
                    lightLayout.updateLightRect(rectF);
                }
            }
        });
        // A tap on lightLayout only closes the guide, while a tap on guideSpace also opens
        // HomeActivity with 1, 0, 0.
        lightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });
        guideSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                HomeActivity.start(context, 1, 0, 0);
                dismiss();
            }
        });
        return this;
    }

    public final boolean isShowing() {
        // The guide counts as showing while its view is still attached to a parent.
        return guideView != null && guideView.getParent() != null;
    }

    public final GuideOverlay dismiss() {
        // Detaching the guide and stopping the animator are checked separately, so dismiss is
        // harmless when called twice or before anything was added.
        if (!(guideView == null || guideView.getParent() == null)) {
            ((ViewGroup) guideView.getParent()).removeView(guideView);
        }
        if (!(animator == null || !animator.isRunning())) {
            animator.cancel();
            animator = null;
        }
        return this;
    }

    public GuideOverlay(Context context) {
        this.context = context;
        // The context must be an Activity; the guide is placed over its android.R.id.content view.
        rootView = ((Activity) this.context).findViewById(android.R.id.content);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
