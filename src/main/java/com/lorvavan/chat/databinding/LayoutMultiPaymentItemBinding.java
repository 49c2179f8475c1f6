/*
 * Wraps a payment option item's root view with no view fields, passing both arguments straight to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LayoutMultiPaymentItemBinding extends SimpleBinding {

    public LayoutMultiPaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
