/*
 * Tracks the chat connection state as one EventType and passes each change to registered
 * listeners. The single instance comes from Holder.getInstance(). Building it seeds the state from
 * current network availability. It then subscribes, on the main thread, to core events filtered to
 * seven connection-related types. Each event whose type differs from the stored state replaces it
 * and is handed to the listeners.
 */
package com.lorvavan.chat.module.login;

import co.weldania.core.ChatCore;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.RtlUtils;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ConnectionManager {

    public interface ConnectionListener {

        void onConnectionChanged(EventType type);
    }

    public static final class Holder {
        /**
         * Created when Holder is first loaded, on the first getInstance() call, which also starts
         * the constructor's event subscription.
         */
        private static ConnectionManager INSTANCE = new ConnectionManager();
        public static ConnectionManager getInstance() {
            return Holder.INSTANCE;
        }
    }

    public List<ConnectionListener> listeners;
    EventType connectionState = EventType.Disconnected;

    private ConnectionManager() {
        connectionState = RtlUtils.isNetworkAvailable(App.getInstance()) ? EventType.Connected : EventType.Disconnected;
        ChatCore.events().sourceOnMain()
                .filter(Event.matchAnyType(
                EventType.Connected, EventType.Authenticated, EventType.Disconnected, EventType.connectionClosed,
                EventType.Reconnecting, EventType.ConnectConflict, EventType.ReconnectNotAuthorized
        )).subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                EventType newState = event.type;
                // Comparing with the stored type suppresses repeats: two Disconnected events in a
                // row notify listeners once.
                if (connectionState != newState) {
                    // 有新事件
                    connectionState = newState;
                    // With a null or empty list, the state still updates but no one is notified.
                    if (listeners != null && listeners.size() > 0) {
                        for (ConnectionListener listener : listeners) {
                            listener.onConnectionChanged(newState);
                        }
                    }
                }
            }
        });
    }
}
