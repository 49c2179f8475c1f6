/*
 * Adds nothing to HotUserInfoBinding except a public constructor, which makes that abstract
 * binding instantiable.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class HotItemUserInfoBinding extends HotUserInfoBinding {

    public HotItemUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
