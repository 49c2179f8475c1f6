/*
 * Holds just the root view and looks up no children, so callers find views themselves.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ToolbarDetailBinding extends SimpleBinding {

    public ToolbarDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
