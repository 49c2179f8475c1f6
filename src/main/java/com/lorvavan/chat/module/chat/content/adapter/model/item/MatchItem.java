/*
 * Data for a match greeting row; for a match notice the converter sets name and message from the
 * stored JSON.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * A match greeting row.
 */
public class MatchItem extends ChatMessageItem {

    public String name;
    public String message;
    public int messageState;
}
