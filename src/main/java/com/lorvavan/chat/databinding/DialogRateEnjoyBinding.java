/*
 * Binds a rating prompt dialog layout with no fields, delegating to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogRateEnjoyBinding extends SimpleBinding {

    public DialogRateEnjoyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
