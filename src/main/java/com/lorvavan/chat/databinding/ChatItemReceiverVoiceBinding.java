/*
 * Binds an incoming voice message row, adding no fields and handing both arguments to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemReceiverVoiceBinding extends SimpleBinding {

    public ChatItemReceiverVoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
