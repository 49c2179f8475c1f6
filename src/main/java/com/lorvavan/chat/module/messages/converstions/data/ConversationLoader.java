/*
 * Loads the full conversation list from the local database as a cold Observable. The query runs on
 * the subscribing scheduler, once per subscription. It reads message-thread rows first and then
 * contact-thread rows, turns each row into a Conversation, and emits the combined list once before
 * completing.
 */
package com.lorvavan.chat.module.messages.converstions.data;

import android.database.Cursor;

import co.weldania.core.ChatCore;
import co.weldania.core.ConversationQueries;

import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.messages.converstions.model.Conversation;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation loader.
 */
public final class ConversationLoader {

  /**
   * Load all conversations.
   */
  public Observable<List<Conversation>> loadConversations() {
    return Observable.create(new ObservableOnSubscribe<List<Conversation>>() {
      @Override
      public void subscribe(ObservableEmitter<List<Conversation>> emitter) throws Exception {
        long myId = ChatCore.currentUser().getId();
        List<Conversation> conversationList = new ArrayList<>();
        Cursor c = ConversationQueries.getInstance().messageThreads(ChatCore.currentUser().getId());
        // Message threads are filled with isMessageType true, so they carry an unread count and a
        // last message; contact threads below get neither. Rows without a parsed profile, and the
        // row for the signed-in account itself, are dropped.
        if (c != null && c.moveToFirst()) {
          do {
            Conversation conversation = ConversationUtils.fillConversation(c,
                new Conversation(), myId, true);
            if (conversation.userProfile != null &&
                !android.text.TextUtils.equals(conversation.userProfile.getJId(),
                    AccountManager.getInstance().getSelfJid())) {
              conversationList.add(conversation);
            }
          } while (c.moveToNext());
          // The cursor is closed on both the filled path and the empty path before the variable is
          // reused for the second query.
          c.close();
        } else if (c != null) {
          c.close();
        }
        c = ConversationQueries.getInstance().contactThreads(ChatCore.currentUser().getId());
        if (c != null && c.moveToFirst()) {
          do {
            Conversation conversation = ConversationUtils.fillConversation(c,
                new Conversation(), myId, false);
            if (conversation.userProfile != null &&
                !android.text.TextUtils.equals(conversation.userProfile.getJId(),
                    AccountManager.getInstance().getSelfJid())) {
              conversationList.add(conversation);
            }
          } while (c.moveToNext());
          c.close();
        } else if (c != null) {
          c.close();
        }
        // The list is not sorted here; message threads come before contact threads in query order.
        emitter.onNext(conversationList);
        emitter.onComplete();
      }
    });
  }
}
