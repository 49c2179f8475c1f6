/*
 * Binds an outgoing gift request row, with no view fields of its own beyond SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemSendDemandGiftBinding extends SimpleBinding {

    public ChatItemSendDemandGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
