/*
 * Wraps an anchor chat footer's root view with no view fields; both arguments go straight to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemChatAnchorFooterBinding extends SimpleBinding {

    public ItemChatAnchorFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
