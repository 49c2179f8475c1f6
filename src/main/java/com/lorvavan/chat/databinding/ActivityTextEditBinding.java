/*
 * Only forwards the component and root view to SimpleBinding; it declares no fields of its own.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityTextEditBinding extends SimpleBinding {

    public ActivityTextEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
