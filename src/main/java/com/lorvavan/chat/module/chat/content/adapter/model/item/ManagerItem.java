package com.lorvavan.chat.module.chat.content.adapter.model.item;


/**
 * The manager notice row's item.
 */
public class ManagerItem extends SystemMessageItem {
}
