/*
 * Holds the root alone; SimpleBinding tags it and answers every binding call with defaults.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoWidgetsFragmentBinding extends SimpleBinding {

    public VideoWidgetsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
