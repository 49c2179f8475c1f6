/*
 * Wraps a text row's root view with no view fields, passing both arguments to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemTextBinding extends SimpleBinding {

    public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
