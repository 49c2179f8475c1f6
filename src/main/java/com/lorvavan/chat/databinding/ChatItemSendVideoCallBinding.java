/*
 * Binds an outgoing video call row, with no fields, passing both arguments to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemSendVideoCallBinding extends SimpleBinding {

    public ChatItemSendVideoCallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
