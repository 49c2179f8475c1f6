package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Passes the component and root to SimpleBinding and has no view fields of its own.
 */
public class ActivityBindPhoneTransparentBinding extends SimpleBinding {

    public ActivityBindPhoneTransparentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
