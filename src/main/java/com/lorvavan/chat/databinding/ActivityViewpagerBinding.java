package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityViewpagerBinding extends ActivityViewPagerBinding {

    public ActivityViewpagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
