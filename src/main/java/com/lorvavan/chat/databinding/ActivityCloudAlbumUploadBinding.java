package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Reuses every view field and lookup of ActivityCloudPickBinding unchanged, and only passes the
 * component and root.
 */
public class ActivityCloudAlbumUploadBinding extends ActivityCloudPickBinding {

    public ActivityCloudAlbumUploadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
