package com.lorvavan.chat.module.bi;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.track.EventTracker;

/** Reports the received messages that are tracked (offers, invitations) to event tracking. */
public final class BiReporter {

    private static final BiReporter INSTANCE = new BiReporter();

    public static BiReporter getInstance() {
        return INSTANCE;
    }

    public void reportMessage(ChatMessageItem item) {
        EventTracker.logEvent("event_message_received", new String[][]{
                {"type", String.valueOf(item.type)},
                {"from", item.userId}});
    }
}
