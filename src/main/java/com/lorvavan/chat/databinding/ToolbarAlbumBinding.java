/*
 * Keeps the root alone; invalidateAll does nothing here, as SimpleBinding leaves it empty.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ToolbarAlbumBinding extends SimpleBinding {

    public ToolbarAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
