/*
 * Wraps the root view only; no expressions exist, so executeBindings stays empty.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoBeautyBinding extends SimpleBinding {

    public VideoBeautyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
