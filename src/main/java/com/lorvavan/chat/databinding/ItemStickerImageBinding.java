/*
 * Wraps a sticker image cell's root view with no view fields, passing both arguments to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemStickerImageBinding extends SimpleBinding {

    public ItemStickerImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
