package com.lorvavan.chat.module.messages.converstions.model;

/**
 * The "recent pay" entry at the top of the conversation list. It carries no data; the adapter
 * matches binders by class, so it is not a Conversation.
 */
public final class RecentPayConversation {
}
