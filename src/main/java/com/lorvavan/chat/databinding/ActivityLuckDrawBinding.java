/*
 * Forwards the component and root view to SimpleBinding and declares nothing else of its own.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityLuckDrawBinding extends SimpleBinding {

    public ActivityLuckDrawBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
