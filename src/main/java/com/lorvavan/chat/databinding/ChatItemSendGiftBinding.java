/*
 * Binds an outgoing gift row, passing the component and root unchanged to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemSendGiftBinding extends SimpleBinding {

    public ChatItemSendGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
