/*
 * Declares no views; its constructor forwards the component and root view to SimpleBinding as
 * given.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ChatItemReceiverStickerBinding extends SimpleBinding {

    public ChatItemReceiverStickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
