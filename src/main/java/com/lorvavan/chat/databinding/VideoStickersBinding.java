/*
 * Binds nothing beyond the root; the inherited constructor tags it for later lookup.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoStickersBinding extends SimpleBinding {

    public VideoStickersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
