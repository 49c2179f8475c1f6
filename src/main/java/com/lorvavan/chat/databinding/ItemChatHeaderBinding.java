/*
 * Wraps a chat header's root view with no view fields, handing both arguments to SimpleBinding
 * unchanged.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemChatHeaderBinding extends SimpleBinding {

    public ItemChatHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
