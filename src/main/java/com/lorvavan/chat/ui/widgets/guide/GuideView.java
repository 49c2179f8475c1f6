package com.lorvavan.chat.ui.widgets.guide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavan.chat.ui.widgets.guide.component.GuideComponent;
import com.lorvavan.chat.ui.widgets.guide.shape.CornerRadiusShape;
import com.lorvavan.chat.ui.widgets.guide.style.GuideTipStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-use guide over an activity: it dims the screen and highlights target views one after
 * another, each with its tip layout. show() puts up the first highlight; tipInfo is the next one,
 * which getHighLightView().addViewForTip(tipInfo) puts up (after the last, the guide goes).
 */
public class GuideView {
    /** Remove the guide on any tap, without going through the highlights. */
    public boolean autoRemove = true;
    /** Taps do not reach the screen below the guide. */
    public boolean intercept;
    /** False: a tap on the guide leaves closing it to the click listener. */
    public boolean cancelable = true;
    /** Taps on the highlighted target reach it through the guide (and count as a guide tap). */
    public boolean highlightClickable;
    /** The highlight to show next, or null after the last. */
    public TipInfo tipInfo;

    private final Activity activity;
    private final List<TipInfo> tips = new ArrayList<>();
    private HighLightView highLightView;
    private OnClickCallback clickCallback;

    public interface OnClickCallback {
        void onClick();
    }

    /** One highlight: the target view's id, the tip layout and how both are drawn. */
    public static final class TipInfo {
        public final int targetId;
        public final int tipLayout;
        public final CornerRadiusShape shape;
        public final GuideTipStyle style;

        TipInfo(int targetId, int tipLayout, CornerRadiusShape shape, GuideTipStyle style) {
            this.targetId = targetId;
            this.tipLayout = tipLayout;
            this.shape = shape;
            this.style = style;
        }
    }

    public GuideView(Activity activity) {
        this.activity = activity;
    }

    public GuideView addHighLight(int targetId, int tipLayout, CornerRadiusShape shape, GuideTipStyle style) {
        tips.add(new TipInfo(targetId, tipLayout, shape, style));
        return this;
    }

    public GuideView addTarget(int targetId, int tipLayout, CornerRadiusShape shape, GuideTipStyle style) {
        return addHighLight(targetId, tipLayout, shape, style);
    }

    public GuideView setOnGuideClickListener(GuideComponent.OnGuideClickListener listener) {
        return setOnClickCallback(listener::onClick);
    }

    public GuideView setOnClickCallback(OnClickCallback callback) {
        clickCallback = callback;
        return this;
    }

    public HighLightView getHighLightView() {
        return highLightView;
    }

    public void show() {
        if (tips.isEmpty() || highLightView != null) {
            return;
        }
        highLightView = new HighLightView(activity, this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(highLightView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        highLightView.addViewForTip(tips.get(0));
    }

    /** Called by the highlight view once it shows tip: the one after it becomes tipInfo. */
    void onTipShown(TipInfo tip) {
        int index = tips.indexOf(tip);
        tipInfo = index + 1 < tips.size() ? tips.get(index + 1) : null;
    }

    /** A tap inside the highlighted target: true lets it through to the target. */
    boolean onTargetTapped(View target) {
        if (!highlightClickable) {
            return false;
        }
        target.post(this::onClick);
        return true;
    }

    void onClick() {
        if (autoRemove && cancelable) {
            remove();
        }
        if (clickCallback != null) {
            clickCallback.onClick();
        }
    }

    public void dismiss() {
        remove();
    }

    public void remove() {
        if (highLightView != null && highLightView.getParent() instanceof ViewGroup) {
            ((ViewGroup) highLightView.getParent()).removeView(highLightView);
        }
    }
}
