package com.lorvavan.chat.module.chat.content.adapter.model.item;


/**
 * Store types 10 and 11: automatic chat messages, shown as text.
 */
public class Type10MessageItem extends TextMessageItem {
}
