/*
 * Hands the binding component and root view unchanged to ChatBarNoRelationSceneBinding, declaring
 * no fields, variables or behavior of its own.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ViewChatBarSceneNoRelationBinding extends ChatBarNoRelationSceneBinding {

    public ViewChatBarSceneNoRelationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
