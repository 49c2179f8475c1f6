/*
 * Adds nothing of its own: the constructor forwards the component and root to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class CameraLayoutBinding extends SimpleBinding {

    public CameraLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
