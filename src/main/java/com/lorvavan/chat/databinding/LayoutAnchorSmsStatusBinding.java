/*
 * Reuses AnchorSmsStatusBinding unchanged, passing the component and the root view to its
 * constructor as given.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LayoutAnchorSmsStatusBinding extends AnchorSmsStatusBinding {

    public LayoutAnchorSmsStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
