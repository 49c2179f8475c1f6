/*
 * Holds the root only and exposes no child fields; binding hooks are inherited empty defaults.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoReceivedTextItemViewBinding extends SimpleBinding {

    public VideoReceivedTextItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
