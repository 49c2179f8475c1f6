/*
 * Shows a slide-down filter pane over a dimmed backdrop with multi-select language tags, an age
 * range seek bar and a video radio group, and reports all of them to a listener on confirm. Tag 0
 * is exclusive of the other tags, and a tap that would leave no tag checked re-checks the tapped
 * one. collectCheckedLanguageTags rebuilds mCheckedLangTag and mCheckedNum from the tag states
 * whenever a tap or confirm needs them. The seek bar and radio listeners keep mStartAge, mEndAge
 * and mVideoType current, and the have-videos option is refused for non-VIP users with a purchase
 * dialog. show attaches the view to the nearest FrameLayout ancestor on first use and slides the
 * pane in.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.MatchFilterBindingBase;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.ui.widgets.rangeseekbar.OnRangeChangedListener;
import com.lorvavan.chat.ui.widgets.rangeseekbar.RangeSeekBar;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.StateAnimators;
import com.lorvavan.chat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterView extends FrameLayout implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, OnRangeChangedListener {

    MatchFilterBindingBase mBinding;

    private FragmentActivity mActivity;
    private OnFilterConfirmListener mListener;
    private FrameLayout mRootView;
    private View mViewBackground;
    /**
     * Keys pair with the labels in mLanguage by index; tag i stands for mLanguageKey[i].
     */
    private String[] mLanguageKey = new String[]{"all", "en", "tr", "ar", "in", "es", "hi", "fr", "de"};
    private String[] mLanguage = getResources().getStringArray(R.array.match_filter_language);

    /**
     * Cleared and refilled by every collectCheckedLanguageTags call; confirm passes this same list
     * instance to the listener.
     */
    private List<String> mCheckedLangTag = new ArrayList<>();
    /**
     * Defaults pushed into the seek bar by init; onRangeChanged overwrites both with truncated
     * slider values.
     */
    private int mStartAge = 18;
    private int mEndAge = 50;
    private int mVideoType = -1; // -1 for all, 0 for no videos, 1 for having videos
    /**
     * Last accepted radio id, used to undo a refused have-videos choice.
     */
    private int mCheckedRadioId = 0;
    /**
     * Count from the most recent collectCheckedLanguageTags call.
     */
    private int mCheckedNum = 0;
    /**
     * Set by a successful confirm and never cleared in this class.
     */
    private boolean isConfirm;

    private PurchaseVipDialog purchaseVipDialog = null;

    public MatchFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MatchFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public MatchFilterView(Context context, View parent, OnFilterConfirmListener listener) {
        super(context);

        mRootView = getRootLayout(parent);
        mListener = listener;
        init();
    }

    private void init() {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }

        mActivity = (FragmentActivity) getContext();

        mViewBackground = new View(mActivity);
        mViewBackground.setBackgroundColor(getResources().getColor(R.color.black_alpha_60));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mViewBackground.setOnClickListener(this);
        addView(mViewBackground, lp);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.match_filter, this, true);
        mBinding.setFilterView(this);

        LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams) mBinding.filterHead.getLayoutParams();
        headParams.topMargin = UIHelper.getInsetStatusBarHeight(mActivity);

        initLanguageTag();
        mBinding.ageSeekBar.setValue((float) mStartAge, mEndAge);
        mBinding.ageSeekBar.setOnRangeChangedListener(this);

        // The listener is attached before the default check, so checking rb_video_all goes through
        // onCheckedChanged whenever it changes the checked button.
        mBinding.videoRadioGroup.setOnCheckedChangeListener(this);
        checkRadioButton(R.id.rb_video_all);
    }

    /**
     * Presets all three controls; a videoType other than -1, 0 or 1 leaves the radio group as it
     * was. Checking a different button goes through onCheckedChanged, so the VIP rule also applies
     * to a restored have-videos value.
     */
    public void restoreData(List<String> languageKeys, int startAge, int endAge, int videoType) {
        restoreLanguageData(languageKeys);
        mBinding.ageSeekBar.setValue((float) startAge, endAge);

        switch (videoType) {
            case -1 :
                checkRadioButton(R.id.rb_video_all);
                break;
            case 0 :
                checkRadioButton(R.id.rb_video_no_videos);
                break;
            case 1 :
                checkRadioButton(R.id.rb_video_have_videos);
                break;
        }
    }

    /**
     * Checks rid and records it as the last accepted choice.
     */
    private void checkRadioButton(@IdRes int rid) {
        mBinding.videoRadioGroup.check(rid);
        mCheckedRadioId = rid;
    }

    @SuppressLint("ResourceType")
    private void initLanguageTag() {
        for (int i = 0; i < mLanguage.length; i++) {
            final String lang = mLanguage[i];
            final int position = i;
            CheckBox tagView = new CheckBox(mActivity);
            tagView.setHeight(RtlUtils.dp2px(30));
            tagView.setTextSize(14);
            tagView.setGravity(Gravity.CENTER);
            tagView.setPadding(RtlUtils.dp2px(13), 0, RtlUtils.dp2px(13), 0);
            tagView.setButtonDrawable(null);
            tagView.setTextColor(getResources().getColorStateList(R.drawable.selector_match_filter));
            tagView.setBackgroundResource(R.drawable.bg_match_filter_item);
            tagView.setText(lang);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled when this runs, so the count includes the
                    // tap. Zero means the only checked tag was just unchecked, so it is turned
                    // back on. Example: with only tag 0 checked, tapping tag 2 gives 2 and tag 0
                    // is then cleared; tapping tag 0 while tags 2 and 5 are checked gives 3 and
                    // leaves only tag 0.
                    collectCheckedLanguageTags();
                    if (mCheckedNum <= 0) {
                        ((CheckBox) mBinding.flowLanguage.getChildAt(position)).setChecked(true);
                    } else {
                        resetLanguageStatus(position);
                    }
                }
            });
            if (i == 0)
                tagView.setChecked(true);

            mBinding.flowLanguage.addView(tagView);
        }
    }

    /**
     * A null list leaves the tags unchanged. Each tag is checked only if its key is in the list,
     * so ["en", "fr"] checks tags 1 and 7; an empty list clears them all and then re-checks tag 0.
     */
    private void restoreLanguageData(List<String> langTagList) {
        if (langTagList == null) {
            return;
        }

        int checkboxNum = mBinding.flowLanguage.getChildCount();
        for (int i = 0; i < checkboxNum; i++) {
            CheckBox checkBox = (CheckBox) mBinding.flowLanguage.getChildAt(i);

            if (langTagList.contains(mLanguageKey[i])) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        if (langTagList.size() <= 0) {
            ((CheckBox) mBinding.flowLanguage.getChildAt(0)).setChecked(true);
        }
    }

    /**
     * Tapping tag 0 leaves it the only checked tag; tapping any other tag only unchecks tag 0 and
     * keeps the rest, so several languages can be chosen at once.
     */
    private void resetLanguageStatus(int position) {
        int childCount = mBinding.flowLanguage.getChildCount();
        if (position == 0) {
            for (int i = 0; i < childCount; i++) {
                CheckBox item = (CheckBox) mBinding.flowLanguage.getChildAt(i);
                if (i == 0) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }
            }
        } else {
            // 去掉
            CheckBox item = (CheckBox) mBinding.flowLanguage.getChildAt(0);
            item.setChecked(false);
        }
    }

    /**
     * Walks the tags in order, so keys land in tag order, not tap order, and mCheckedNum ends
     * equal to the list size.
     */
    private void collectCheckedLanguageTags() {
        mCheckedLangTag.clear();
        mCheckedNum = 0;
        int childCount = mBinding.flowLanguage.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CheckBox item = (CheckBox) mBinding.flowLanguage.getChildAt(i);
            if (item.isChecked()) {
                mCheckedLangTag.add(mLanguageKey[i]);
                mCheckedNum ++;
            }
        }
    }

    /**
     * Climbs from parent through getParent until it reaches a FrameLayout, counting parent itself.
     */
    private FrameLayout getRootLayout(View parent) {
        View rootView = parent;
        while (!(rootView instanceof FrameLayout)) {
            rootView = (View) rootView.getParent();
        }
        return (FrameLayout) rootView;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        if (mStartAge == leftValue && mEndAge == rightValue) {
            return;
        }
        mStartAge = (int) leftValue;
        mEndAge = (int) rightValue;
        mBinding.startAgeText.setText(String.valueOf(mStartAge));
        mBinding.endAgeText.setText(rightValue >= 50 ? "50+" : String.valueOf(mEndAge));
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    public interface OnFilterConfirmListener {
        void onFilterConfirmed(List<String> codeList, int startAge, int endAge, int videoType);
    }

    /**
     * 展示弹窗
     */
    public void show() {
        if (mRootView != null && getParent() == null) {
            mRootView.addView(this);
            setVisibility(INVISIBLE);
        }

        StateAnimators.fade(mViewBackground, true);
        animInOut(true);
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        animInOut(false);
        StateAnimators.fade(mViewBackground, false);
    }

    /**
     * Posted so the container's measured height is known; showing moves its Y from minus that
     * height to 0 in 200 ms, and hiding runs the reverse and ends INVISIBLE.
     */
    private void animInOut(final boolean isShow) {
        mBinding.filterContainer.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ValueAnimator.ofInt(isShow ? -mBinding.filterContainer.getMeasuredHeight() : 0,
                        isShow ? 0 : -mBinding.filterContainer.getMeasuredHeight());
                setVisibility(VISIBLE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        mBinding.filterContainer.setY(value);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!isShow) {
                            setVisibility(INVISIBLE);
                        }
                    }
                });
                animator.setDuration(200);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
            }
        });
    }

    /** View is visible to user */
    private boolean isVisibilityToUser() {
        // True when the view is VISIBLE or its alpha is above 0, so an INVISIBLE view at full
        // alpha still counts.
        if (!(getVisibility() == VISIBLE || getAlpha() > 0)) {
            return false;
        }

        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // For a non-VIP user the have-videos choice is undone by re-checking the previous id,
        // which calls back here with that id, and then the purchase dialog is shown.
        if (checkedId == R.id.rb_video_have_videos && !isVip()) {
            checkRadioButton(mCheckedRadioId);
            // 弹出非Vip提示充值Dialog
            if (purchaseVipDialog == null) {
                // Created once and reused on later refusals.
                purchaseVipDialog = PurchaseVipDialog.newInstance();
            }
            purchaseVipDialog.show(mActivity.getSupportFragmentManager(), "PurchaseVipDialog");
        } else {
            switch (checkedId) {
                case R.id.rb_video_no_videos : // 没有视频
                    mVideoType = 0;
                    break;
                case R.id.rb_video_have_videos : // 有视频
                    mVideoType = 1;
                    break;
                case R.id.rb_video_all : // 所有
                    mVideoType = -1;
                    break;
            }
            // Only choices that pass the VIP rule are recorded as the previous id.
            mCheckedRadioId = checkedId;
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void clickFilterClosed(View view) {
        dismiss();
    }

    /**
     * Reads the tag states fresh; with no tag checked it returns without notifying or dismissing.
     * The listener gets the shared list, both ages and the video type (-1 all, 0 none, 1 with
     * videos) as they stand now.
     */
    public void clickFilterConfirm(View view) {
        // check label
        collectCheckedLanguageTags();
        if (mCheckedLangTag.size() <= 0) {
            return;
        }

        isConfirm = true;
        if (mListener != null) {
            mListener.onFilterConfirmed(mCheckedLangTag, mStartAge, mEndAge, mVideoType);
        }

        dismiss();
    }

    /**
     * True only when an account is loaded and the static CoinWallet.isVip reports VIP.
     */
    private boolean isVip() {
        if (AccountManager.getInstance().account != null) {
            CoinWallet.getInstance();
            if (CoinWallet.isVip()) {
                return true;
            }
        }
        return false;
    }

    public boolean isConfirm() {
        return isConfirm;
    }
}
