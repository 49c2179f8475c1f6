package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityGreetBinding2 extends ActivityGreetBinding {

    public ActivityGreetBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
