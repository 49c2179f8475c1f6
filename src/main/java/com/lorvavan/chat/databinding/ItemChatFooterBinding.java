/*
 * Wraps a chat footer's root view with no view fields, handing both arguments to SimpleBinding
 * unchanged.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemChatFooterBinding extends SimpleBinding {

    public ItemChatFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
