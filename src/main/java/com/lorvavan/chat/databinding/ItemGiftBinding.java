/*
 * Wraps a gift item's root view with no view fields, passing both arguments to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemGiftBinding extends SimpleBinding {

    public ItemGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
