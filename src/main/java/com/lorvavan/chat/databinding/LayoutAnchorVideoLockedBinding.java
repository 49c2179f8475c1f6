/*
 * Wraps a locked video layout's root view with no view fields, passing both arguments to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LayoutAnchorVideoLockedBinding extends SimpleBinding {

    public LayoutAnchorVideoLockedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
