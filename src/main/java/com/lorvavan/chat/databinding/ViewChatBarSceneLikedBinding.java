/*
 * Hands the binding component and root view unchanged to ChatBarLikedSceneBinding, declaring no
 * fields or variables of its own.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ViewChatBarSceneLikedBinding extends ChatBarLikedSceneBinding {

    public ViewChatBarSceneLikedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
