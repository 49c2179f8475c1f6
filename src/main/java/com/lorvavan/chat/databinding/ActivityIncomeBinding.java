/*
 * Declares no views or variables; the constructor passes the component and root view straight to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityIncomeBinding extends SimpleBinding {

    public ActivityIncomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
