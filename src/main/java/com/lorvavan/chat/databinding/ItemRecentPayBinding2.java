package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemRecentPayBinding2 extends ItemRecentPayBinding {

    public ItemRecentPayBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
