/*
 * Exposes no views but the root; invalidateAll and executeBindings inherit empty bodies from
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class MigrateDialogBinding extends SimpleBinding {

    public MigrateDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
