/*
 * Root-only binding: no view lookup is done, and the constructor defers wholly to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogVipBinding extends SimpleBinding {

    public DialogVipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
