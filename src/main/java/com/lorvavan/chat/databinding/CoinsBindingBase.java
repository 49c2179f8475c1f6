/*
 * Holds the views of a coins purchase layout as public final fields so callers can reach them
 * without lookups; CoinsBindingImpl supplies each view from its mapped binding array through the
 * protected constructor.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class CoinsBindingBase extends ViewDataBinding {
    public final StateAnimatorButton purchaseButton;
    public final TextView coinsText;
    public final LinearLayout contentLayout;
    public final ImageView coinsIcon;
    public final TextView saveBestText;
    public final TextView saveCountText;
    public final LinearLayout saveContainer;
    public final TextView saveTagText;
    public final TextView vipText;

    /**
     * The parameter order differs from the field order and must stay in step with the positional
     * arguments CoinsBindingImpl passes; swapping two views of the same type, such as two of the
     * TextViews, would still compile but bind the wrong view to a field.
     */
    protected CoinsBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            StateAnimatorButton purchaseButton, LinearLayout contentLayout, ImageView coinsIcon,
            TextView saveBestText, TextView saveCountText, LinearLayout saveContainer,
            TextView saveTagText, TextView coinsText, TextView vipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.purchaseButton = purchaseButton;
        this.contentLayout = contentLayout;
        this.coinsIcon = coinsIcon;
        this.saveBestText = saveBestText;
        this.saveCountText = saveCountText;
        this.saveContainer = saveContainer;
        this.saveTagText = saveTagText;
        this.coinsText = coinsText;
        this.vipText = vipText;
    }
}
