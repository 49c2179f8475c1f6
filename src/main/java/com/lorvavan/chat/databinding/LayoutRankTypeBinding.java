/*
 * Binds nothing beyond its root view; variable setting, invalidation and execution are inherited
 * no-ops.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LayoutRankTypeBinding extends SimpleBinding {

    public LayoutRankTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
