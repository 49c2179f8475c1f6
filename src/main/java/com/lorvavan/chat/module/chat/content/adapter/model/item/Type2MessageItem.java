package com.lorvavan.chat.module.chat.content.adapter.model.item;


/**
 * Store type 2: picture.
 */
public class Type2MessageItem extends PictureMessageItem {
}
