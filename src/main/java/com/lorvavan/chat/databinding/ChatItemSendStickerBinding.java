/*
 * Binds an outgoing sticker row, adding nothing beyond what SimpleBinding sets up from root.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemSendStickerBinding extends SimpleBinding {

    public ChatItemSendStickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
