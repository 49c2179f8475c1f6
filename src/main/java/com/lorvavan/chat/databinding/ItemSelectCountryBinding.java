/*
 * Wraps a country selection row's root view with no view fields, passing both arguments to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemSelectCountryBinding extends SimpleBinding {

    public ItemSelectCountryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
