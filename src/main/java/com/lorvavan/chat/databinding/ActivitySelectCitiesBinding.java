/*
 * Holds no views; construction just passes the component and root view along to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivitySelectCitiesBinding extends SimpleBinding {

    public ActivitySelectCitiesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
