/*
 * Stores only the layout root; no views are looked up and no expressions are ever executed.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LoadingLayoutBinding extends SimpleBinding {

    public LoadingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
