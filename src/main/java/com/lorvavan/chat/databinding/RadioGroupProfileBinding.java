/*
 * Stores the root alone; hasPendingBindings inherited from SimpleBinding reports false at every
 * call.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class RadioGroupProfileBinding extends SimpleBinding {

    public RadioGroupProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
