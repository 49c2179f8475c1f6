/*
 * Only a constructor, which hands the component and root view to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemReceiverGiftBinding extends SimpleBinding {

    public ChatItemReceiverGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
