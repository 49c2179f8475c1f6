/*
 * Passes the binding component and root view straight to SimpleBinding, adding no fields,
 * variables or behavior.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ViewItemLiveDialogRechargeBinding extends SimpleBinding {

    public ViewItemLiveDialogRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
