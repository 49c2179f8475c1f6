package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Wraps a received gift row's root view with no view fields, passing both arguments to
 * SimpleBinding.
 */
public class ItemReceivedGiftBinding extends SimpleBinding {

    public ItemReceivedGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
