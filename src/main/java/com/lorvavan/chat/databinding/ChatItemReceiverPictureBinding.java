/*
 * Adds nothing to ReceiverPictureBinding; the constructor passes the component and root view up
 * unchanged.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemReceiverPictureBinding extends ReceiverPictureBinding {

    public ChatItemReceiverPictureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
