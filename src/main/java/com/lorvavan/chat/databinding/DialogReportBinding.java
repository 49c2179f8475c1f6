/*
 * Binds a report dialog layout with no fields, delegating to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogReportBinding extends SimpleBinding {

    public DialogReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
