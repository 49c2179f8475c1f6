package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Passes the component and root to SimpleBinding and declares no view fields.
 */
public class ActivityBuyCoinsBinding extends SimpleBinding {

    public ActivityBuyCoinsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
