package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorvavan.chat.module.billing.BillingController;

/**
 * Home's floating offer spot: shown while the billing controller has an offer to float.
 */
public class FloatingView extends FrameLayout {

    public FloatingView(Context context) {
        super(context);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void checkNeedShow() {
        setVisibility(BillingController.getInstance().isAvailable() ? VISIBLE : GONE);
    }

    /**
     * Drops what was posted to this view (home posts the offer placement), so nothing runs after
     * the screen is gone.
     */
    public void removeRegister() {
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
    }
}
