/*
 * Passes the binding component and root view straight to SimpleBinding, adding no fields,
 * variables or behavior.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ViewItemLiveSuggestRechargeBinding extends SimpleBinding {

    public ViewItemLiveSuggestRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
