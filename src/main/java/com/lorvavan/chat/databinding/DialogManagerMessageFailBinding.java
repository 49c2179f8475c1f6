/*
 * Binds a message failure dialog layout with no fields, delegating to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogManagerMessageFailBinding extends SimpleBinding {

    public DialogManagerMessageFailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
