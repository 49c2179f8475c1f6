/*
 * Wraps an office chat footer's root view with no view fields; both arguments pass straight to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemChatOfficeFooterBinding extends SimpleBinding {

    public ItemChatOfficeFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
