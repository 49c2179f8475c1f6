package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Only passes the component and root to GuideVideoBinding and adds nothing.
 */
public class ActivityGudieVideoBinding extends GuideVideoBinding {

    public ActivityGudieVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
