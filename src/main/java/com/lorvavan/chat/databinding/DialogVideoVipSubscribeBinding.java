/*
 * Subclass with no members of its own, so all of its views and behaviour come from the
 * VideoVipSubscribeDialogBinding constructor.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogVideoVipSubscribeBinding extends VideoVipSubscribeDialogBinding {

    public DialogVideoVipSubscribeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
