/*
 * Wraps a video history row's root view with no view fields, passing both arguments to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemVideoHistoryBinding extends SimpleBinding {

    public ItemVideoHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
