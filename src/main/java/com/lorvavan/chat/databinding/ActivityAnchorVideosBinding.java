package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Only passes the component and root up to AnchorVideosBinding and adds nothing of its own.
 */
public class ActivityAnchorVideosBinding extends AnchorVideosBinding {

    public ActivityAnchorVideosBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
