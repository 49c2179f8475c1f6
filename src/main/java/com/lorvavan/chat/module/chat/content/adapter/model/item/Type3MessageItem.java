package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * Store type 3: voice record.
 */
public class Type3MessageItem extends ChatMessageItem {
}
