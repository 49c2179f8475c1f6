/*
 * Root-only binding whose constructor does nothing beyond SimpleBinding's root tagging and
 * zero-field setup.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoSentEmojiItemViewBinding extends SimpleBinding {

    public VideoSentEmojiItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
