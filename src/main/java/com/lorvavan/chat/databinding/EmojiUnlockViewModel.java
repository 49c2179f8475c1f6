package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the unlock layout included in the sticker pager (layout_emoji_unlock); the including binding holds it under this type. */
public abstract class EmojiUnlockViewModel extends SimpleBinding {

    protected EmojiUnlockViewModel(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
