/*
 * Binding with no view fields: the constructor forwards the component and root to SimpleBinding
 * unchanged.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FreeMessageEmptyLayoutBinding extends SimpleBinding {

    public FreeMessageEmptyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
