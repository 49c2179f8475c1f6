/*
 * Keeps the root view alone; setVariable refuses every variable id with a false result.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoRechargeBinding extends SimpleBinding {

    public VideoRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
