/*
 * Stores the root view alone; hasPendingBindings from SimpleBinding never reports pending work.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoReceivedEmojiItemViewBinding extends SimpleBinding {

    public VideoReceivedEmojiItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
