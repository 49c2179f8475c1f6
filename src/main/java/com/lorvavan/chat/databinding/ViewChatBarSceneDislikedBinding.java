/*
 * Hands the binding component and root view unchanged to ChatBarDislikedSceneBinding, declaring no
 * fields or variables of its own.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ViewChatBarSceneDislikedBinding extends ChatBarDislikedSceneBinding {

    public ViewChatBarSceneDislikedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
