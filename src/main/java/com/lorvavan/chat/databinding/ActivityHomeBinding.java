/*
 * Adds nothing to HomeActivityBinding: the constructor only hands the component and root view up
 * unchanged.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityHomeBinding extends HomeActivityBinding {

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
