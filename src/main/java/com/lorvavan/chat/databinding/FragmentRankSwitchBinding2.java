package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentRankSwitchBinding2 extends FragmentRankSwitchBinding {

    public FragmentRankSwitchBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
