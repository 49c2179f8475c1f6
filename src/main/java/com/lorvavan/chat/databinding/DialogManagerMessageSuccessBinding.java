/*
 * Binds a message success dialog layout with no fields, delegating to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogManagerMessageSuccessBinding extends SimpleBinding {

    public DialogManagerMessageSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
