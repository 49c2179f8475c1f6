/*
 * Binds an outgoing voice message row, adding nothing beyond SimpleBinding's handling of root.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemSendVoiceBinding extends SimpleBinding {

    public ChatItemSendVoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
