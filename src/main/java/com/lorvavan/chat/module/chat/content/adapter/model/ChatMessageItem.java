package com.lorvavan.chat.module.chat.content.adapter.model;

import co.weldania.core.dao.Message;

/**
 * A chat message as the rows and previews show it.
 */
public class ChatMessageItem {

    public MessageType type;
    /** Message time in epoch millis. */
    public long time;
    /** True for a received message, drawn on the left. */
    public boolean atLeft;
    public String userId;
    Message message;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
