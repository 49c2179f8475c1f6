/*
 * Carries no views of its own and only forwards the component and root view to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityPaytmProductsBinding extends SimpleBinding {

    public ActivityPaytmProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
