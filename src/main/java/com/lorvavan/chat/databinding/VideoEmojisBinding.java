/*
 * Root-only binding; onFieldChange returns false, so no observable ever requests a rebind.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoEmojisBinding extends SimpleBinding {

    public VideoEmojisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
