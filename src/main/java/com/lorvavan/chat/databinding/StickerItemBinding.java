/*
 * Keeps a reference to the root alone; no child views are looked up by id.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class StickerItemBinding extends SimpleBinding {

    public StickerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
