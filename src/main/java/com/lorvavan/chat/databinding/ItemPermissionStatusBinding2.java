package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemPermissionStatusBinding2 extends ItemPermissionStatusBinding {

    public ItemPermissionStatusBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
