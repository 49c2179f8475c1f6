/*
 * Binds an outgoing picture row, delegating all setup for the root view to SendPictureBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemSendPictureBinding extends SendPictureBinding {

    public ChatItemSendPictureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
