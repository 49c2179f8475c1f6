/*
 * Wraps the root view alone; invalidateAll and executeBindings are inherited empty methods.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoStickerItemBinding extends SimpleBinding {

    public VideoStickerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
