package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * A notice from the manager account. type is the action: a2 edit profile, a3 sign in again, a4 cloud album.
 */
public class SystemMessageItem extends ChatMessageItem {

    public String type;
    public String title;
    public String content;
}
