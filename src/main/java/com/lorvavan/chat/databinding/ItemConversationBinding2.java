package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ItemConversationBinding2 extends ItemConversationBinding {

    public ItemConversationBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
