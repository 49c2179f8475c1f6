/*
 * Binds a low balance dialog layout, passing the component and root straight to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogBalanceNotEnoughBinding extends SimpleBinding {

    public DialogBalanceNotEnoughBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
