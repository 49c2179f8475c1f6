/*
 * Binds nothing but its root, so no binding pass ever alters the view tree.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class TabVideoEmojiBinding extends SimpleBinding {

    public TabVideoEmojiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
