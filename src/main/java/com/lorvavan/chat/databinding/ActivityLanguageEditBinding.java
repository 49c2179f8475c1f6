/*
 * Holds no view fields, so building one just forwards the component and root to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityLanguageEditBinding extends SimpleBinding {

    public ActivityLanguageEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
