/*
 * Binds a dialog button layout, with no fields and all setup left to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogBtnLayoutBinding extends SimpleBinding {

    public DialogBtnLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
