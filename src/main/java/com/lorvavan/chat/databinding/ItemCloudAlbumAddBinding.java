/*
 * Wraps the album add cell's root view with no view fields; both arguments go straight to
 * SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemCloudAlbumAddBinding extends SimpleBinding {

    public ItemCloudAlbumAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
