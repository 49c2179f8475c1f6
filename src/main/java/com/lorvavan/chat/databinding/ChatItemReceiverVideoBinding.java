/*
 * Binds an incoming video row by passing the component and root view straight to
 * ReceiverVideoBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemReceiverVideoBinding extends ReceiverVideoBinding {

    public ChatItemReceiverVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
