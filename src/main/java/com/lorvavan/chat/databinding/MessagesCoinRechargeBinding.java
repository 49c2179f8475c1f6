/*
 * Root-only binding: construction delegates to SimpleBinding, which passes zero observed fields to
 * BaseBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class MessagesCoinRechargeBinding extends SimpleBinding {

    public MessagesCoinRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
