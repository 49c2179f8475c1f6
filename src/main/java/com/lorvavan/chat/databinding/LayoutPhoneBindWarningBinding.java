/*
 * Gives no typed view fields; construction just hands the root to SimpleBinding, which tags it.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LayoutPhoneBindWarningBinding extends SimpleBinding {

    public LayoutPhoneBindWarningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
