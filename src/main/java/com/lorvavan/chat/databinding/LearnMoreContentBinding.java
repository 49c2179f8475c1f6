/*
 * Wraps a root view only, so hasPendingBindings, inherited from SimpleBinding, always reports
 * false.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LearnMoreContentBinding extends SimpleBinding {

    public LearnMoreContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
