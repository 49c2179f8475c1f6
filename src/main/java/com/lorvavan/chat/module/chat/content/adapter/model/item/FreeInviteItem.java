package com.lorvavan.chat.module.chat.content.adapter.model.item;


/**
 * Store type 14: a free video chat invite; its text is built from the coin price.
 */
public class FreeInviteItem extends ChatInviteItem {
}
