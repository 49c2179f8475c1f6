/*
 * Has no fields; the constructor forwards the component and root view to SimpleBinding as they
 * are.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemReceiverDemandGiftBinding extends SimpleBinding {

    public ChatItemReceiverDemandGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
