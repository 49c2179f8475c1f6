package com.lorvavan.chat.ui.widgets.guide.component;

/**
 * Listener types of GuideView's targets.
 */
public final class GuideComponent {
    private GuideComponent() {
    }

    /** A tap on the guide. */
    public interface OnGuideClickListener {
        void onClick();
    }
}
