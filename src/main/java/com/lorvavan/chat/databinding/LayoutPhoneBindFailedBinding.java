/*
 * Wraps a layout root and exposes no child views; every binding method comes from SimpleBinding
 * unchanged.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LayoutPhoneBindFailedBinding extends SimpleBinding {

    public LayoutPhoneBindFailedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
