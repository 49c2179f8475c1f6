package com.lorvavan.chat.module.chat.content.adapter.model.item;


/**
 * Store type 17: gift request.
 */
public class Type17MessageItem extends DemandGiftItem {
}
