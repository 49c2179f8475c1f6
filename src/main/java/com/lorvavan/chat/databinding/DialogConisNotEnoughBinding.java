/*
 * Binds a dialog layout with no fields of its own, delegating to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogConisNotEnoughBinding extends SimpleBinding {

    public DialogConisNotEnoughBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
