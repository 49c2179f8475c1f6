/*
 * Carries just the root view; with zero observed fields, BaseBinding receives nothing to track
 * from here.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PrePaymentDialogLayoutBinding extends SimpleBinding {

    public PrePaymentDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
