/*
 * Reuses EmojiUnlockViewModel unchanged, passing the component and the root view to its
 * constructor.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LayoutEmojiUnlockBinding extends EmojiUnlockViewModel {

    public LayoutEmojiUnlockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
