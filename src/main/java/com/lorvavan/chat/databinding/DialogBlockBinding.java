/*
 * Binds a block dialog layout with no fields, forwarding both arguments to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogBlockBinding extends SimpleBinding {

    public DialogBlockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
