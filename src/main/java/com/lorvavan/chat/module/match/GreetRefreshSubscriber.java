/*
 * Observable source that warms the greeting cache: subscribing loads the list with no callback and
 * emits nothing.
 */
package com.lorvavan.chat.module.match;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class GreetRefreshSubscriber implements ObservableOnSubscribe<Object> {
    final AutoGreetManager manager;
    public GreetRefreshSubscriber(AutoGreetManager manager) {
        this.manager = manager;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        manager.loadGreetList(null);
    }
}
