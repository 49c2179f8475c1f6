/*
 * Holds the root view and nothing else; any setVariable call returns false without storing
 * anything.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PickGalleryDialogItemBinding extends SimpleBinding {

    public PickGalleryDialogItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
