package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding with no child views mapped; the whole constructor body delegates to SimpleBinding.
 */
public class ItemAboutUsViewBinding extends SimpleBinding {

    public ItemAboutUsViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
