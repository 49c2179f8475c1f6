/*
 * Binds a recharge dialog layout, adding no fields beyond SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogRechargeBinding extends SimpleBinding {

    public DialogRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
