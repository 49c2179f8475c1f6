package com.lorvavan.chat.module.messages.converstions.model;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Thread;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * One row of the conversation list: a chat thread with its contact, last message and counters.
 */
public class Conversation {

  public String entityId;
  public long threadId;
  public ConversationType type;
  public ChatMessageItem lastMessageItem;
  public int unreadCount;
  public UserProfile userProfile;
  public Thread thread;
  /** Price per minute of the contact; -1 hides it. */
  public long price = -1;
  public int giftCoins;

  /**
   * Rows read from a cursor carry only the thread id, so the thread is loaded from the chat store
   * on first use.
   */
  public Thread getThread() {
    if (thread == null && threadId > 0) {
      thread = DaoCore.daoSession.getThreadDao().load(threadId);
    }
    return thread;
  }
}
