/*
 * Keeps only the root view, tagged during construction by the SimpleBinding base class.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class VideoEmojiItemBinding extends SimpleBinding {

    public VideoEmojiItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
