/*
 * Wraps the top rank row's root view without exposing any child views, passing both arguments to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemCharmingRankTopBinding extends SimpleBinding {

    public ItemCharmingRankTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
