package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Root-only binding; construction is forwarded to SimpleBinding, and no child views are exposed.
 */
public class ImageCropLayoutBinding extends SimpleBinding {

    public ImageCropLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
