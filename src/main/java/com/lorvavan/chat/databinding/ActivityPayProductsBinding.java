/*
 * Adds no fields; its constructor hands the component and root view to SimpleBinding without
 * change.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityPayProductsBinding extends SimpleBinding {

    public ActivityPayProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
