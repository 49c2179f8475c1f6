package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemCloudAlbumBinding2 extends ItemCloudAlbumBinding {

    public ItemCloudAlbumBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
