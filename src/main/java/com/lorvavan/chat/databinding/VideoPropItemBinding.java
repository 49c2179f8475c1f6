/*
 * Root-only binding: SimpleBinding passes zero observed fields and sets the root tag.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoPropItemBinding extends SimpleBinding {

    public VideoPropItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
