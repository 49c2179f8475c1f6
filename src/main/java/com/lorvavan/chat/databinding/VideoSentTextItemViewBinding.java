/*
 * Holds just the root view, tagged by SimpleBinding so the binding can be found again.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoSentTextItemViewBinding extends SimpleBinding {

    public VideoSentTextItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
