/*
 * Binds a dialog layout without pulling out any child views; all the construction work happens in
 * the SimpleBinding constructor.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogTipCreateAccountBinding extends SimpleBinding {

    public DialogTipCreateAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
