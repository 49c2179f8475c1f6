/*
 * Wraps only the root view; no children are looked up and nothing is bound.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoVipSubscribeItemViewBinding extends SimpleBinding {

    public VideoVipSubscribeItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
