/*
 * Builds the conversation list adapter on an empty list and registers one row binder per item
 * class, so recent-pay entries and ordinary conversations use different layouts while sharing one
 * click host.
 */
package com.lorvavan.chat.module.messages.converstions.adapter;

import com.lorvavan.chat.module.messages.converstions.model.Conversation;
import com.lorvavan.chat.module.messages.converstions.model.RecentPayConversation;
import com.lorvavan.chat.module.messages.listener.ConversationClickListener;
import com.lorvavan.chat.ui.widgets.adapter.multitype.MultiTypeAdapter;

import java.util.ArrayList;

public final class ConversationAdapter extends MultiTypeAdapter {

  public ConversationAdapter(ConversationClickListener host) {
    super(new ArrayList<>());
    register(RecentPayConversation.class, new RecentPayItem(host));
    register(Conversation.class, new ConversationItem(host));
  }
}
