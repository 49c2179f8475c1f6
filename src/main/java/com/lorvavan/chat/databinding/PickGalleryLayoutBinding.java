/*
 * Keeps only the root; SimpleBinding's no-op overrides mean no binding pass ever changes views.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PickGalleryLayoutBinding extends SimpleBinding {

    public PickGalleryLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
