/*
 * Its sole member is a constructor that passes the component and root view on to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityUploadPreviewBinding extends SimpleBinding {

    public ActivityUploadPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
