/*
 * Root-only binding; all five binding hooks are the empty or false defaults from SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class SkuitemFlagViewBinding extends SimpleBinding {

    public SkuitemFlagViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
