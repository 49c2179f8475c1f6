/*
 * Binds an outgoing video row, delegating every step of setup to SendVideoBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemSendVideoBinding extends SendVideoBinding {

    public ChatItemSendVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
