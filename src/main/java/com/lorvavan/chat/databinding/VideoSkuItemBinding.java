/*
 * Carries only its root view; all binding methods come unchanged from SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoSkuItemBinding extends SimpleBinding {

    public VideoSkuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
