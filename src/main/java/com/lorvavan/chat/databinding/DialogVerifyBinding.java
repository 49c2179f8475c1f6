/*
 * Wraps the root of a dialog and has no child view fields; construction is delegated entirely to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogVerifyBinding extends SimpleBinding {

    public DialogVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
