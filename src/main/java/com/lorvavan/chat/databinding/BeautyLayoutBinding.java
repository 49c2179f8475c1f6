/*
 * No view fields are declared; the constructor passes the component and root view to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class BeautyLayoutBinding extends SimpleBinding {

    public BeautyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
