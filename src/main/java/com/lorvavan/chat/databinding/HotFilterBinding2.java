package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class HotFilterBinding2 extends HotFilterBinding {

    public HotFilterBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
