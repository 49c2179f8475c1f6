package com.lorvavan.chat.module.messages.listener;

import android.view.View;

import com.lorvavan.chat.module.messages.converstions.model.Conversation;

/**
 * Taps on conversation rows.
 */
public interface ConversationClickListener {

  void onConversationClick(Conversation conversation);

  /** anchor is the view the delete menu is shown at. */
  void onConversationLongClick(Conversation conversation, View anchor);
}
