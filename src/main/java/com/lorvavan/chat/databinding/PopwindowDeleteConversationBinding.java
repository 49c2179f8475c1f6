/*
 * Wraps only the root view; callers reach children themselves, since this binding looks none up.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PopwindowDeleteConversationBinding extends SimpleBinding {

    public PopwindowDeleteConversationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
