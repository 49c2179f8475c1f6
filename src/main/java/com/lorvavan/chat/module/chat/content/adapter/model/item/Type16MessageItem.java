package com.lorvavan.chat.module.chat.content.adapter.model.item;


/**
 * Store type 16: video chat invite.
 */
public class Type16MessageItem extends ChatInviteItem {
}
