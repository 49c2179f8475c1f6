package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * A text message (store type 0 and any type without its own item).
 */
public class TextMessageItem extends ChatMessageItem {

    public String text;
}
