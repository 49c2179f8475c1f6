/*
 * Keeps no views; its constructor simply hands the component and root view to SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class CameraPreviewLayoutBinding extends SimpleBinding {

    public CameraPreviewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
