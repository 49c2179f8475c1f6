/*
 * Root-only binding that inherits tagging and every no-op binding method from SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ViewAlarmBinding extends SimpleBinding {

    public ViewAlarmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
