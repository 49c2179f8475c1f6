/*
 * Root-only binding: no child view is mapped, and the construction work is done in SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentVideoHistoryBinding extends SimpleBinding {

    public FragmentVideoHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
