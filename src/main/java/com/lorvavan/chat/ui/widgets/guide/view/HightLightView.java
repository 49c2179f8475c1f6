package com.lorvavan.chat.ui.widgets.guide.view;

import android.view.View;

/**
 * Listener type of the highlight layer (com.lorvavan.chat.ui.widgets.guide.HighLightView).
 */
public final class HightLightView {
    private HightLightView() {
    }

    /** A tap on the highlighted target itself. */
    public interface OnHighlightClickListener {
        void onClick(View view);
    }
}
