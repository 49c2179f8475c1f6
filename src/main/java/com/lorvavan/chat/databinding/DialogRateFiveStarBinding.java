/*
 * Binds a five star rating dialog layout, with no fields, through SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogRateFiveStarBinding extends SimpleBinding {

    public DialogRateFiveStarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
