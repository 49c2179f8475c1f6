package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Passes the component and root to SimpleBinding and declares no view fields.
 */
public class ActivityChatTimeBinding extends SimpleBinding {

    public ActivityChatTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
