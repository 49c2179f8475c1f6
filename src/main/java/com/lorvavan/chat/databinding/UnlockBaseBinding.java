/*
 * Abstract binding holding the button frame, close icon, shimmer frame, coins text and unlock text
 * of an unlock layout, which a subclass such as UnlockCardBinding supplies from its mapped views.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class UnlockBaseBinding extends ViewDataBinding {

    public final FrameLayout buttonLayout;
    public final ImageView closeIcon;
    public final FrameLayout shimmerLayout;
    public final TextView coinsText;
    public final TextView unlockText;

    /**
     * Argument order must match what the subclass passes: both FrameLayouts and both TextViews
     * share a type, so a swap would not fail.
     */
    protected UnlockBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout buttonLayout
            , ImageView closeIcon
            , FrameLayout shimmerLayout
            , TextView coinsText
            , TextView unlockText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonLayout = buttonLayout;
        this.closeIcon = closeIcon;
        this.shimmerLayout = shimmerLayout;
        this.coinsText = coinsText;
        this.unlockText = unlockText;
    }
}
