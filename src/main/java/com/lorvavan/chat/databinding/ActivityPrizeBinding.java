/*
 * A binding with no fields whose constructor only passes the component and root to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityPrizeBinding extends SimpleBinding {

    public ActivityPrizeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
