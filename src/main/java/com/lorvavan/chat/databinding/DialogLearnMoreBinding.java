/*
 * Binds a learn more dialog layout, with no fields, through SimpleBinding alone.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogLearnMoreBinding extends SimpleBinding {

    public DialogLearnMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
