/*
 * Wraps the top rich rank row's root view with no view fields, passing both arguments to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemRichRankTopBinding extends SimpleBinding {

    public ItemRichRankTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
