package com.lorvavan.chat.module.messages.converstions.model;

/**
 * Kind of a conversation row. Every row built from the chat store is a normal one-to-one chat.
 */
public enum ConversationType {
  Normal
}
