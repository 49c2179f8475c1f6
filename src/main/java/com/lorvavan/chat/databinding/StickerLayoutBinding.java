/*
 * Wraps the root view only; SimpleBinding's constructor tags it and passes zero observed fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class StickerLayoutBinding extends SimpleBinding {

    public StickerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
