/*
 * Binds a recharge dialog layout, adding no fields beyond SimpleBinding's setup.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogLiveRechargeBinding extends SimpleBinding {

    public DialogLiveRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
