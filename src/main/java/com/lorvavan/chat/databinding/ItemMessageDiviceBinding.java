package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Wraps a message divider's root view with no view fields, passing both arguments to
 * SimpleBinding.
 */
public class ItemMessageDiviceBinding extends SimpleBinding {

    public ItemMessageDiviceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
