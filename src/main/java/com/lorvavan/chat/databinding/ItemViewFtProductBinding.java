/*
 * Wraps a product item's root view with no view fields, passing both arguments to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemViewFtProductBinding extends SimpleBinding {

    public ItemViewFtProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
