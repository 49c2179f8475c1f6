/*
 * Binds a countdown dialog layout, adding nothing beyond SimpleBinding's setup of root.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogCountDownBinding extends SimpleBinding {

    public DialogCountDownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
