/*
 * Binds a permission requirement dialog layout with no fields, forwarding both arguments to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogPermissionRequirementBinding extends SimpleBinding {

    public DialogPermissionRequirementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
