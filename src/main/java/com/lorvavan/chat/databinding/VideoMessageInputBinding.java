/*
 * Wraps only the root; no child is looked up and no variable can be set.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoMessageInputBinding extends SimpleBinding {

    public VideoMessageInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
