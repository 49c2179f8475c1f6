/*
 * Wraps a root view with no looked-up children and inherits all binding behavior unchanged.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PrePaymentItemLayoutBinding extends SimpleBinding {

    public PrePaymentItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
