/*
 * Binds a layout by its root only; the inherited constructor tags that root for DataBindingUtil
 * lookups.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class MultiPaymentDetailItemBinding extends SimpleBinding {

    public MultiPaymentDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
