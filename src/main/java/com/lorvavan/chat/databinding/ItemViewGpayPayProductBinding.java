/*
 * Wraps a product item's root view with no view fields, passing both arguments straight to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemViewGpayPayProductBinding extends SimpleBinding {

    public ItemViewGpayPayProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
