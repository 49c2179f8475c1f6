/*
 * Binds a coin recharge dialog, leaving all setup of the root view to RechargeCoinsDialogBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogRechargeCoinsBinding extends RechargeCoinsDialogBinding {

    public DialogRechargeCoinsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
