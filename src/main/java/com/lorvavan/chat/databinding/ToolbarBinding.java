/*
 * Root-only binding; its constructor forwards both arguments unchanged to SimpleBinding, which
 * tags the root.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ToolbarBinding extends SimpleBinding {

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
