package com.lorvavan.chat.ui.widgets.guide;

import android.app.Activity;
import android.view.View;

import com.lorvavan.chat.ui.widgets.guide.listener.GuideListeners;
import com.lorvavan.chat.ui.widgets.guide.position.OffsetPosition;
import com.lorvavan.chat.ui.widgets.guide.shape.RectLightShape;
import com.lorvavan.chat.ui.widgets.guide.style.GuideTipStyle;
import com.lorvavan.chat.ui.widgets.guide.view.HightLightView;

/**
 * A GuideView with one highlight: touchable lets taps through to the screen, dismissOnTouch
 * closes it on a tap, and highlightClickListener hears taps on the highlighted target.
 */
public class HighlightGuide extends GuideView {
    public boolean touchable;
    public boolean dismissOnTouch;
    public HightLightView.OnHighlightClickListener highlightClickListener;

    public HighlightGuide(Activity activity) {
        super(activity);
    }

    public HighlightGuide setHighlight(int targetId, int tipLayout, OffsetPosition position, RectLightShape shape) {
        GuideTipStyle style = new GuideTipStyle();
        style.marginDp = position.offset;
        addHighLight(targetId, tipLayout, shape, style);
        return this;
    }

    public HighlightGuide setOnGuideClickListener(GuideListeners.OnGuideClickListener listener) {
        setOnClickCallback(listener::onClick);
        return this;
    }

    @Override
    public void show() {
        autoRemove = dismissOnTouch;
        intercept = !touchable;
        super.show();
    }

    /** The listener hears a tap on the target; the guide layer still takes the tap itself. */
    @Override
    boolean onTargetTapped(View target) {
        if (highlightClickListener != null) {
            highlightClickListener.onClick(target);
        }
        return false;
    }

    public void hide() {
        remove();
    }
}
