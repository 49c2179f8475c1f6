/*
 * Adds no fields or logic of its own; it only forwards the component and root to the
 * VideoCloseDialogBinding constructor.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogVideoChatCloseBinding extends VideoCloseDialogBinding {

    public DialogVideoChatCloseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
