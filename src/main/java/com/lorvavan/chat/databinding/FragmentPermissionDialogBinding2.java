package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentPermissionDialogBinding2 extends FragmentPermissionDialogBinding {

    public FragmentPermissionDialogBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
