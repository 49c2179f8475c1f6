/*
 * Wraps only the root; nothing is looked up by id and no binding pass alters views.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoSentGiftItemViewBinding extends SimpleBinding {

    public VideoSentGiftItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
