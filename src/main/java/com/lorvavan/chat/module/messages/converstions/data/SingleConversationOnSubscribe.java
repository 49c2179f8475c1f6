/*
 * Looks up one contact's conversation in two steps. It tries the message-thread query for that
 * contact first, whose rows carry a last message and unread count, and falls back to the
 * contact-thread query. The first row whose profile parses wins, and the remaining rows and any
 * fallback query are skipped.
 */
package com.lorvavan.chat.module.messages.converstions.data;

import android.database.Cursor;

import co.weldania.core.ChatCore;
import co.weldania.core.ConversationQueries;

import com.lorvavan.chat.module.messages.converstions.model.Conversation;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the first conversation with a user profile for the given contact, or completes empty.
 */
public final class SingleConversationOnSubscribe implements ObservableOnSubscribe<Conversation> {

  final ConversationLoader loader;
  final long contactId;

  public SingleConversationOnSubscribe(ConversationLoader loader, long contactId) {
    this.loader = loader;
    this.contactId = contactId;
  }

  @Override
  public void subscribe(ObservableEmitter<Conversation> emitter) throws Exception {
    long myId = ChatCore.currentUser().getId();
    Cursor c = ConversationQueries.getInstance().messageThread(ChatCore.currentUser().getId(), contactId);
    if (c != null && c.moveToFirst()) {
      do {
        Conversation conversation = ConversationUtils.fillConversation(c,
            new Conversation(), myId, true);
        if (conversation.userProfile != null) {
          // The cursor is closed before emitting, so an exception thrown downstream from onNext
          // cannot leave it open.
          c.close();
          emitter.onNext(conversation);
          emitter.onComplete();
          return;
        }
      } while (c.moveToNext());
      c.close();
    } else if (c != null) {
      c.close();
    }
    // Contact rows are filled with isMessageType false, so a match here has no last message and an
    // unread count of zero.
    c = ConversationQueries.getInstance().contactThread(ChatCore.currentUser().getId(), contactId);
    if (c != null && c.moveToFirst()) {
      do {
        Conversation conversation = ConversationUtils.fillConversation(c,
            new Conversation(), myId, false);
        if (conversation.userProfile != null) {
          c.close();
          emitter.onNext(conversation);
          emitter.onComplete();
          return;
        }
      } while (c.moveToNext());
      c.close();
    } else if (c != null) {
      c.close();
    }
    // Reached only when neither query yields a row with a profile: subscribers get completion with
    // no item.
    emitter.onComplete();
  }
}
