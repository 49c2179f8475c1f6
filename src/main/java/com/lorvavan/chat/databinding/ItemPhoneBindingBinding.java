package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Wraps a phone binding row's root view with no view fields, passing both arguments to
 * SimpleBinding.
 */
public class ItemPhoneBindingBinding extends SimpleBinding {

    public ItemPhoneBindingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
