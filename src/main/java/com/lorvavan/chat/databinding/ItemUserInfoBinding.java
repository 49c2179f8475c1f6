/*
 * Reuses UserInfoBinding unchanged, passing the component and the root view to its constructor.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemUserInfoBinding extends UserInfoBinding {

    public ItemUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
