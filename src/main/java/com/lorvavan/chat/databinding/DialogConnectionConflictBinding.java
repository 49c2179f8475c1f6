/*
 * Binds a connection conflict dialog layout, with no view fields, entirely through SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogConnectionConflictBinding extends SimpleBinding {

    public DialogConnectionConflictBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
