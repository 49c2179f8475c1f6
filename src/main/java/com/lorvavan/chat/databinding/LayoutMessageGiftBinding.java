/*
 * Wraps a message gift layout's root view with no view fields, passing both arguments to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LayoutMessageGiftBinding extends SimpleBinding {

    public LayoutMessageGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
