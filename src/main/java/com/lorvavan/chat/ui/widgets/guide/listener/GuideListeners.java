package com.lorvavan.chat.ui.widgets.guide.listener;

/**
 * Listener types of HighlightGuide.
 */
public final class GuideListeners {
    private GuideListeners() {
    }

    /** A tap on the guide. */
    public interface OnGuideClickListener {
        void onClick();
    }
}
