/*
 * Binds a list item layout with no view fields, forwarding the component and root to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ConsumeFreeMessageRemainItemBinding extends SimpleBinding {

    public ConsumeFreeMessageRemainItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
