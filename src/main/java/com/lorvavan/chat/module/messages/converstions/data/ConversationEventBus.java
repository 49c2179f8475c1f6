/*
 * Turns chat-core thread events into Conversation callbacks. The constructor subscribes to two
 * event streams delivered through sourceOnMain: one for newly added private threads and one for
 * thread detail updates. For each event it builds a fresh Conversation from the event's thread and
 * passes that same object to every registered listener in order. Listeners are added and removed
 * by the caller.
 */
package com.lorvavan.chat.module.messages.converstions.data;

import co.weldania.core.ChatCore;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;

import com.lorvavan.chat.module.messages.converstions.model.Conversation;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation event bus.
 */
public final class ConversationEventBus {

  /**
   * Read by both consumers on every event. An ArrayList allows duplicates, so a listener added
   * twice is called twice, and a single remove drops only one copy.
   */
  List<ConversationChangeListener> listeners = new ArrayList<>();

  public ConversationEventBus() {
    ChatCore.events().sourceOnMain()
        .filter(Event.matchType(EventType.PrivateThreadAdded))
        .subscribe(new Consumer() {
          @Override
          public void accept(Object o) throws Exception {
            Event event = (Event) o;
            Conversation conversation = ConversationUtils.fillFromThread(
                event.thread, new Conversation());
            for (ConversationChangeListener listener : listeners) {
              listener.onThreadAdded(conversation);
            }
          }
        });
    ChatCore.events().sourceOnMain()
        .filter(Event.matchType(EventType.ThreadDetailsUpdated))
        .subscribe(new Consumer() {
          @Override
          public void accept(Object o) throws Exception {
            Event event = (Event) o;
            Conversation conversation = ConversationUtils.fillFromThread(
                event.thread, new Conversation());
            for (ConversationChangeListener listener : listeners) {
              listener.onThreadUpdated(conversation);
            }
          }
        });
  }

  public void addListener(ConversationChangeListener listener) {
    listeners.add(listener);
  }

  public void removeListener(ConversationChangeListener listener) {
    listeners.remove(listener);
  }
}
