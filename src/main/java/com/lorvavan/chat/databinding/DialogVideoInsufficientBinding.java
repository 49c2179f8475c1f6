/*
 * Binding with no child view fields; both constructor arguments are passed straight on to
 * SimpleBinding, and nothing else is done.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogVideoInsufficientBinding extends SimpleBinding {

    public DialogVideoInsufficientBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
