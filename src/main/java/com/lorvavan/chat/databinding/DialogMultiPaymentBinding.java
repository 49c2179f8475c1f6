/*
 * Binds a payment choice dialog layout, with no fields, through SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogMultiPaymentBinding extends SimpleBinding {

    public DialogMultiPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
