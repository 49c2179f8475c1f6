/*
 * Root-only binding whose constructor hands the view to SimpleBinding, where the root tag is set.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PopwindowMessageLongClickBinding extends SimpleBinding {

    public PopwindowMessageLongClickBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
