/*
 * No views are looked up here; the constructor simply passes the component and root to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityLiveBinding extends SimpleBinding {

    public ActivityLiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
