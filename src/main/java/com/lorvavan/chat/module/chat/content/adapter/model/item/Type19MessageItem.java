package com.lorvavan.chat.module.chat.content.adapter.model.item;


/**
 * Store type 19: match notice.
 */
public class Type19MessageItem extends MatchMessageItem {
}
