package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemGreetAnchorInfoBinding2 extends ItemGreetAnchorInfoBinding {

    public ItemGreetAnchorInfoBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
