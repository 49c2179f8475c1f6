/*
 * Binds a private chat dialog layout, adding no fields beyond SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogPrivateChatBinding extends SimpleBinding {

    public DialogPrivateChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
