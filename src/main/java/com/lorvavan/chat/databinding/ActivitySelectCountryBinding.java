/*
 * Declares nothing beyond its constructor, which forwards the component and root view to
 * SimpleBinding unchanged.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivitySelectCountryBinding extends SimpleBinding {

    public ActivitySelectCountryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
