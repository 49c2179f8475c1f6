/*
 * Binds an incoming video call row with no view fields, passing both arguments to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemReceiverVideoCallBinding extends SimpleBinding {

    public ChatItemReceiverVideoCallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
