/*
 * Keeps just the root view; setVariable from SimpleBinding rejects every variable id by returning
 * false.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LayoutUserBinding extends SimpleBinding {

    public LayoutUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
