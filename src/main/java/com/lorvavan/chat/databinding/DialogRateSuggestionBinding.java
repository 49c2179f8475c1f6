/*
 * Binds a rating suggestion dialog layout, with no fields, through SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogRateSuggestionBinding extends SimpleBinding {

    public DialogRateSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
