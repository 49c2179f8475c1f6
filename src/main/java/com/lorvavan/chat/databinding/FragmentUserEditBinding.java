/*
 * Binding without view fields; the constructor hands both arguments to SimpleBinding and does
 * nothing else.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentUserEditBinding extends SimpleBinding {

    public FragmentUserEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
