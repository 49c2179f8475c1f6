/*
 * Passes the binding component and root view straight to SimpleBinding, adding nothing else.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ViewEmptyBinding extends SimpleBinding {

    public ViewEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
