package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentPagerBinding2 extends FragmentPagerBinding {

    public FragmentPagerBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
