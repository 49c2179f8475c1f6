package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Wraps a radio row's root view with no view fields, passing both arguments to SimpleBinding.
 */
public class ItemRadioBinding extends SimpleBinding {

    public ItemRadioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
