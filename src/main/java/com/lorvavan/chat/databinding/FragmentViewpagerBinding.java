package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentViewpagerBinding extends LikeFragmentBinding {

    public FragmentViewpagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
