/*
 * Keeps just the root view; SimpleBinding supplies its tag and empty binding methods.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ViewAlbumBinding extends SimpleBinding {

    public ViewAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
