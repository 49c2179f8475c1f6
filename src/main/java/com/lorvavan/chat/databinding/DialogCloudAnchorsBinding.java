/*
 * Binds a dialog layout with no view fields, passing both arguments to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogCloudAnchorsBinding extends SimpleBinding {

    public DialogCloudAnchorsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
