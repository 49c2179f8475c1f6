/*
 * Wraps only the root view; SimpleBinding tags it and supplies every binding method.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ToastBinding extends SimpleBinding {

    public ToastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
