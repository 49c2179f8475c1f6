/*
 * Observable that starts the greeting for one user on each subscription: it checks the chat
 * history, then loads the greeting list into a new GreetListReceiver.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.utility.AppLogger;

import io.reactivex.Observable;
import io.reactivex.Observer;

final class GreetSendObservable extends Observable<Object> {
    final String userId;
    final AutoGreetManager manager;

    GreetSendObservable(AutoGreetManager manager, String userId) {
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    public final void subscribeActual(Observer<? super Object> observer) {
        // Any existing message, or a failed history query, ends the subscription here.
        if (!AutoGreetManager.hasNoChatHistory(userId)) {
            AppLogger.info("无需自动发送问候消息!已和该用户收发过消息");
            return;
        }
        AutoGreetManager.GreetListCallback callback = new GreetListReceiver(this);

        manager.loadGreetList(callback);
    }
}
