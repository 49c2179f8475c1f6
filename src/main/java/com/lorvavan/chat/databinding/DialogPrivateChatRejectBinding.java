/*
 * Binds a private chat rejection dialog layout with no fields, delegating to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogPrivateChatRejectBinding extends SimpleBinding {

    public DialogPrivateChatRejectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
