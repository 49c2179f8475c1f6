/*
 * Binds a dialog layout with no view fields, passing everything to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogGreenBinding extends SimpleBinding {

    public DialogGreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
