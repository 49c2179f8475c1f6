/*
 * Wraps an empty data layout's root view with no view fields, passing both arguments to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LayoutEmptyDataBinding extends SimpleBinding {

    public LayoutEmptyDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
