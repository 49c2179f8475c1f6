/*
 * Holds only the root view, which the inherited constructor tags so the binding can be recovered.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LayoutPhoneBindSuccessBinding extends SimpleBinding {

    public LayoutPhoneBindSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
