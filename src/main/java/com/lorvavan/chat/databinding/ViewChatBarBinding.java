/*
 * Hands the binding component and root view unchanged to ChatBarViewBinding, declaring nothing of
 * its own.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ViewChatBarBinding extends ChatBarViewBinding {

    public ViewChatBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
