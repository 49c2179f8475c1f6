/*
 * Holds only the root view, tagged by SimpleBinding so the binding can be retrieved later.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class RatingDialogBinding extends SimpleBinding {

    public RatingDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
