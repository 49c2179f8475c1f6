/*
 * Shows a full-screen overlay for a match with the user's avatar and the matched anchor's avatar.
 * show attaches it to the nearest FrameLayout ancestor, slides it up from below and vibrates. When
 * that slide ends, both avatars fly in from opposite edges, and each avatar's finish starts the
 * floating hearts and enables the content layout. clickSayHello opens a chat with the anchor,
 * dismisses and subscribes to a greet observable, while clickClosed dismisses and raises
 * LikeManager's new-like flag.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.MatchSuccessBindingBase;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.like.LikeManager;
import com.lorvavan.chat.module.live.LiveConfig;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.utility.ImageLoader;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;

public class MatchSuccessView extends FrameLayout {

    public static final String TAG = "MatchSuccessView";
    private MatchSuccessBindingBase mBinding;

    private FrameLayout mRootView;
    private VCProto.AnchorInfo mAnchorInfo;
    private Vibrator vibrator;
    private Context mContext;

    /**
     * mRootView and mAnchorInfo are set before init, which reads the anchor for the description
     * and avatar; the AttributeSet constructors leave both null.
     */
    public MatchSuccessView(@NonNull Context context, View parent, VCProto.AnchorInfo anchor) {
        super(context);
        mRootView = getRootLayout(parent);
        mAnchorInfo = anchor;

        init();
    }

    public MatchSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MatchSuccessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mContext = getContext();

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.match_success, this, true);
        mBinding.setSuccessView(this);

        // disabled until the avatar animation ends
        mBinding.contentLayout.setEnabled(false);

        // 设置最多同屏的爱心数量
        mBinding.floatHeart.setMaxHeartCount(2);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.successBadge.getLayoutParams();
        params.topMargin = UIHelper.getInsetStatusBarHeight(getContext());

        ImageLoader.load(mBinding.myAvatar, LiveConfig.getUserAvatar());

        // Without an anchor or its vcard, the description and anchor avatar keep their layout
        // defaults.
        if (mAnchorInfo != null && mAnchorInfo.vcard != null) {
            mBinding.successDesc.setText(String.format(getResources().getString(R.string.match_success_desc), mAnchorInfo.vcard.nickName));
            ImageLoader.load(mBinding.anchorAvatar, mAnchorInfo.vcard.avatarUrl);
        }
    }

    private FrameLayout getRootLayout(View parent) {
        View rootView = parent;
        while (!(rootView instanceof FrameLayout)) {
            rootView = (View) rootView.getParent();
        }
        return (FrameLayout) rootView;
    }

    public void show() {
        if (mRootView != null && getParent() == null) {
            mRootView.addView(this);
            setVisibility(INVISIBLE);
        }

        // Returns when already VISIBLE, so a repeated show neither restarts the slide nor vibrates
        // again; a first show passes because the view was just set INVISIBLE, and a finished
        // dismiss leaves it INVISIBLE again.
        if (isVisibilityToUser()) return;

        animInOut(true);

        vibrator = (Vibrator) mContext.getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates once for 500 ms if the service is available.
        if (vibrator != null) {
            vibrator.vibrate(500);
        }
    }

    public void dismiss() {
        if (getParent() == null) {

        }

        animInOut(false);
        // The hearts stop at once while the 200 ms slide-out is still running.
        mBinding.floatHeart.stopFloat();
    }

    private boolean isVisibilityToUser() {
        return (getVisibility() == VISIBLE);
    }

    private void animInOut(final boolean isShow) {
        // Posted so getMeasuredHeight is read after layout. Showing moves the view's Y from its
        // height to 0, so a 1920 px view rises from just below the screen; hiding runs 0 to 1920,
        // then goes INVISIBLE and skips the avatar animations.
        post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ValueAnimator.ofInt(isShow ? getMeasuredHeight() : 0, isShow ? 0 : getMeasuredHeight());
                setVisibility(VISIBLE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        setY(value);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!isShow) {
                            setVisibility(INVISIBLE);
                            return;
                        }

                        animAvatar(mBinding.myAvatarFrame, true);
                        animAvatar(mBinding.anchorAvatarFrame, false);
                    }
                });
                animator.setDuration(200);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
            }
        });
    }

    private void animAvatar(View avatar, boolean isLeft) {
        avatar.post(new Runnable() {
            @Override
            public void run() {
                avatar.setVisibility(VISIBLE);

                int avatarW = avatar.getWidth();
                int start = 0;
                int end = 0;

                // The user's avatar enters from the left in LTR and from the right in RTL, and the
                // anchor's from the other side. The end points overlap the two by twice dp2px(22)
                // around the center: with a 1080 px screen, 300 px avatars and dp2px(22) of 66,
                // one goes from -300 to 306, its right edge at 606, and the other from 1080 to
                // 474.
                if ((isLeft && !RtlUtils.isRtl()) || (!isLeft && RtlUtils.isRtl())) {
                    start = -avatarW;
                    end = RtlUtils.getScreenWidth() / 2 - avatarW + RtlUtils.dp2px(22);
                } else if ((isLeft && RtlUtils.isRtl()) || (!isLeft && !RtlUtils.isRtl())) {
                    start = RtlUtils.getScreenWidth();
                    end = RtlUtils.getScreenWidth() / 2 - RtlUtils.dp2px(22);
                }
                ValueAnimator animator = ValueAnimator.ofInt(start, end);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        avatar.setX(value);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Runs at the end of each avatar's animation, so both avatars trigger it.
                        mBinding.floatHeart.setVisibility(View.VISIBLE);
                        mBinding.floatHeart.startFloat();

                        mBinding.contentLayout.setEnabled(true);
                    }
                });
                animator.setDuration(800);
                // Makes the avatar pull back first, then pass its end point before settling there.
                animator.setInterpolator(new AnticipateOvershootInterpolator());
                animator.start();
            }
        });
    }

    public void clickSayHello(View view) {
        // Does nothing without an anchor; otherwise opens the chat for the anchor's jid,
        // dismisses, then subscribes to AutoGreetManager's greet-send observable for that same
        // jid.
        if (mAnchorInfo == null) {
            return;
        }

        MessageChatActivity.start(mContext, mAnchorInfo.jid);

        dismiss();

        RxUtils.subscribe(AutoGreetManager.getInstance().getGreetSendObservable(mAnchorInfo.jid));
    }

    public void clickClosed(View view) {
        // Dismisses first, then sets LikeManager's new-like flag to true.
        dismiss();
        LikeManager.getInstance().setHasNewLike(true);
    }
}
