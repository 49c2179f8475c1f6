/*
 * Shows a pane that slides down from the top over a dimmed backdrop and lets the user pick one
 * language from a row of checkbox tags, then hands the picked key to a listener on confirm. The
 * parent-based constructor finds the nearest FrameLayout ancestor, and show adds this view there
 * the first time, starting invisible. A tag tap writes selectedLang and leaves only that tag
 * checked, and restoreLanguageData presets both the same way. show and dismiss fade the backdrop
 * and run the slide together, and tapping the backdrop or the close button dismisses.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.HotFilterBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.StateAnimators;
import com.lorvavan.chat.utility.UIHelper;

public class HotFilterView extends FrameLayout implements View.OnClickListener {

    HotFilterBinding mBinding;

    private FragmentActivity mActivity;
    private OnLanguageSelectedListener mListener;
    private FrameLayout mRootView;
    private View mViewBackground;
    /**
     * Keys pair with the display labels in mLanguage by index, so tag i reports mLanguageKey[i];
     * the string array must list its languages in this same order.
     */
    private String[] mLanguageKey = new String[]{"all", "en", "tr", "ar", "in", "es", "hi", "fr", "de"};
    /**
     * A field initializer, so it runs after the FrameLayout constructor returns and before init
     * builds one tag per entry.
     */
    private String[] mLanguage = getResources().getStringArray(R.array.match_filter_language);

    private PurchaseVipDialog purchaseVipDialog = null;
    /**
     * Set by a tag tap and by restoreLanguageData, so confirming without a tap keeps the shown
     * language.
     */
    private String selectedLang = "";

    public HotFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HotFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * parent is used only to find the FrameLayout to attach to, and listener receives the
     * confirmed key. The AttributeSet constructors leave both null, so show never attaches and
     * confirm notifies no one.
     */
    public HotFilterView(Context context, View parent, OnLanguageSelectedListener listener) {
        super(context);

        mRootView = getRootLayout(parent);
        mListener = listener;
        init();
    }

    private void init() {
        // The backdrop, binding and tags are built only when the context is a FragmentActivity;
        // otherwise these fields stay null.
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }

        mActivity = (FragmentActivity) getContext();

        // Added before the inflated layout so it sits beneath the pane; a tap on it dismisses
        // through onClick.
        mViewBackground = new View(mActivity);
        mViewBackground.setBackgroundColor(getResources().getColor(R.color.black_alpha_60));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mViewBackground.setOnClickListener(this);
        addView(mViewBackground, lp);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.hot_filter, this, true);
        mBinding.setFilterView(this);

        LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams) mBinding.filterHead.getLayoutParams();
        headParams.topMargin = UIHelper.getInsetStatusBarHeight(mActivity);

        initLanguageTag();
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
                    // The CheckBox has already toggled itself when this runs, and
                    // resetLanguageStatus then forces this tag on and every other off, so tapping
                    // an already checked tag keeps it checked.
                    selectedLang = mLanguageKey[position];
                    resetLanguageStatus(position);
                }
            });
            // The first tag starts checked, though selectedLang stays unset until a tap or
            // restoreLanguageData.
            if (i == 0)
                tagView.setChecked(true);

            mBinding.flowLanguage.addView(tagView);
        }
    }

    /**
     * A null or empty key is ignored and leaves the tags as they are. Otherwise a tag is checked
     * only if its key equals languageKey, so "fr" checks tag 7 and clears the rest; a key not in
     * mLanguageKey clears every tag but still becomes selectedLang.
     */
    public void restoreLanguageData(String languageKey) {
        if (TextUtils.isEmpty(languageKey)) {
            return;
        }

        selectedLang = languageKey;
        int checkboxNum = mBinding.flowLanguage.getChildCount();
        for (int i = 0; i < checkboxNum; i++) {
            CheckBox checkBox = (CheckBox) mBinding.flowLanguage.getChildAt(i);
            if(TextUtils.equals(languageKey, mLanguageKey[i])) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }

    private void resetLanguageStatus(int position) {
        int childCount = mBinding.flowLanguage.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CheckBox item = (CheckBox) mBinding.flowLanguage.getChildAt(i);
            if (i == position) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
        }
    }

    /**
     * 展示弹窗
     */
    public void show() {
        // Attaches only on the first show of a parent-built view; starting INVISIBLE keeps the
        // pane from drawing at its laid-out spot before the slide moves it above the screen.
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
     * Posted to the container so its measured height is read after layout. Showing moves the
     * container's Y from minus its height to 0 over 200 ms, so a 600 px pane starts at -600, fully
     * hidden, and settles at 0. Hiding runs the reverse and then makes the whole view INVISIBLE,
     * leaving it attached.
     */
    private void animInOut(final boolean isShow) {
        mBinding.filterContainer.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ValueAnimator.ofInt(isShow ? -mBinding.filterContainer.getMeasuredHeight() : 0,
                        isShow ? 0 : -mBinding.filterContainer.getMeasuredHeight());
                // Made visible right before animating, because show left it INVISIBLE on first
                // attach.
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

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void clickFilterClosed(View view) {
        dismiss();
    }

    /**
     * Reports selectedLang as the last tap or restore left it, then dismisses.
     */
    public void clickFilterConfirm(View view) {
        if (mListener != null) {
            mListener.onLanguageSelected(selectedLang);
        }

        dismiss();
    }

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String languageKey);
    }

    /**
     * True only when an account is loaded and the static CoinWallet.isVip reports VIP; getInstance
     * is called first and its result is not kept.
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

    /**
     * Climbs from parent through getParent until it reaches a FrameLayout, counting parent itself;
     * that layout is where the pane is added.
     */
    private FrameLayout getRootLayout(View parent) {
        View rootView = parent;
        while (!(rootView instanceof FrameLayout)) {
            rootView = (View) rootView.getParent();
        }
        return (FrameLayout) rootView;
    }
}
