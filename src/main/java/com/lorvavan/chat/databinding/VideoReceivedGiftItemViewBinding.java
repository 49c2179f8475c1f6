/*
 * Wraps just the root view; construction forwards it to SimpleBinding, where it is tagged.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoReceivedGiftItemViewBinding extends SimpleBinding {

    public VideoReceivedGiftItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
