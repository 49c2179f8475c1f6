/*
 * Wraps the root alone; onFieldChange stays the inherited false, so no observable change triggers
 * a rebind.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LuckItemViewBinding extends SimpleBinding {

    public LuckItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
