/*
 * Passes the binding component and root view straight to SimpleBinding, adding no fields or
 * variables.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ViewUserItemHintBinding extends SimpleBinding {

    public ViewUserItemHintBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
