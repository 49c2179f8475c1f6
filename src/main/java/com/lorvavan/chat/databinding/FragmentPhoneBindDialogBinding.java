/*
 * Root-only binding with no fields; construction goes wholly to SimpleBinding, and no child view
 * is looked up.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentPhoneBindDialogBinding extends SimpleBinding {

    public FragmentPhoneBindDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
