package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Has no view fields. Both constructor arguments go straight to SimpleBinding, and nothing else is
 * done.
 */
public class InappIncludeBinding extends SimpleBinding {

    public InappIncludeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
