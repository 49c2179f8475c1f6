package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Only passes the component and root up to GuideRechargeBinding and adds nothing.
 */
public class ActivityGuideRechargeBinding extends GuideRechargeBinding {

    public ActivityGuideRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
