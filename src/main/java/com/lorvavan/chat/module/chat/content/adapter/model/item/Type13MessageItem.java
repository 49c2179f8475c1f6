package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * Store type 13: gift.
 */
public class Type13MessageItem extends ChatMessageItem {
}
