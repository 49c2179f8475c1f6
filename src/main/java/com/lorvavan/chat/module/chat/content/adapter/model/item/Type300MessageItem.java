package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * Store type 300: a text notice.
 */
public class Type300MessageItem extends ChatMessageItem {

    public String text;
}
