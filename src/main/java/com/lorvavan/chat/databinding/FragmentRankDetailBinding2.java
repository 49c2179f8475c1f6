package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentRankDetailBinding2 extends FragmentRankDetailBinding {

    public FragmentRankDetailBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
