/*
 * Holds the root and nothing more; binding methods are the inherited no-op versions.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoGiftsBinding extends SimpleBinding {

    public VideoGiftsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
