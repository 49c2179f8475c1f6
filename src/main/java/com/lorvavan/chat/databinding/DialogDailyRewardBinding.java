/*
 * Binds a daily reward dialog layout with no fields, delegating to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogDailyRewardBinding extends SimpleBinding {

    public DialogDailyRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
