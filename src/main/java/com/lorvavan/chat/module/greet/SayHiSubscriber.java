/*
 * Receives the send Observable built by SayHiSendFunction and subscribes a SayHiObserver to it,
 * which starts the actual send.
 */
package com.lorvavan.chat.module.greet;

import com.lorvavan.chat.module.discovery.model.AnchorGreetItem;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class SayHiSubscriber implements Consumer {
    final AnchorGreetItem anchor;

    SayHiSubscriber(AnchorGreetItem anchorGreetItem) {
        anchor = anchorGreetItem;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Observable observable = (Observable) obj;
        SayHiHelper.SayHiObserver sayHiObserver = new SayHiHelper.SayHiObserver();
        // Assigned before subscribe, because the observer's onComplete reads it.
        sayHiObserver.anchor = anchor;
        observable.subscribe(sayHiObserver);
    }
}
