/*
 * Binds a bottom dialog layout, with no fields beyond what SimpleBinding sets up.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogAnchorBottomBinding extends SimpleBinding {

    public DialogAnchorBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
