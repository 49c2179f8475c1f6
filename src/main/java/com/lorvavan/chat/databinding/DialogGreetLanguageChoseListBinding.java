/*
 * Binds a language choice list dialog, with no fields, forwarding both arguments to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogGreetLanguageChoseListBinding extends SimpleBinding {

    public DialogGreetLanguageChoseListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
