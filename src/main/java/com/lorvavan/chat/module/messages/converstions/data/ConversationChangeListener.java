/*
 * Receives conversations rebuilt from chat thread events, split into newly added threads and
 * threads whose details changed.
 */
package com.lorvavan.chat.module.messages.converstions.data;

import com.lorvavan.chat.module.messages.converstions.model.Conversation;

/**
 * Conversation change listener.
 */
public interface ConversationChangeListener {
  void onThreadAdded(Conversation conversation);

  void onThreadUpdated(Conversation conversation);
}
