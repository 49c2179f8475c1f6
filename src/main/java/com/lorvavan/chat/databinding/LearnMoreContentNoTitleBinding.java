/*
 * Carries no child view references; the root is tagged by SimpleBinding during construction and
 * nothing executes.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LearnMoreContentNoTitleBinding extends SimpleBinding {

    public LearnMoreContentNoTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
