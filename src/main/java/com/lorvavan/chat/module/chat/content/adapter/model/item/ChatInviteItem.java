package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * A video chat invite; text is the invite line.
 */
public class ChatInviteItem extends ChatMessageItem implements TrackedMessageItem {

    public String text;
}
