/*
 * Binds a base dialog layout, adding no fields and delegating entirely to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogBaseBinding extends SimpleBinding {

    public DialogBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
