package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityGameBinding2 extends ActivityGameBinding {

    public ActivityGameBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
