package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * Store type 6: sticker.
 */
public class Type6MessageItem extends ChatMessageItem {
}
