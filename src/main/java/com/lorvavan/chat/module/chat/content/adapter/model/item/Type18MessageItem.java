package com.lorvavan.chat.module.chat.content.adapter.model.item;


/**
 * Store type 18: manager notice.
 */
public class Type18MessageItem extends ManagerMessageItem {
}
