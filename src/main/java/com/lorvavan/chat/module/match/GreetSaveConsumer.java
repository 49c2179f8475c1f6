/*
 * Receives the send result from GreetThreadMapper as an Observable and subscribes to it. On
 * success it passes the chosen greeting and user id to GreetSaveSuccessConsumer; save errors go to
 * GreetSaveErrorConsumer.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class GreetSaveConsumer implements Consumer {
    final GreetListReceiver receiver;
    final VCProto.MsgAutoGreetInfo info;
    final String userId;

    GreetSaveConsumer(GreetListReceiver receiver, VCProto.MsgAutoGreetInfo info, String userId) {
        this.receiver = receiver;
        this.info = info;
        this.userId = userId;
    }

    @Override
    public final void accept(Object saveObservable) throws Exception {
        ((Observable) saveObservable).subscribe(new GreetSaveSuccessConsumer(this), new GreetSaveErrorConsumer(this));
    }
}
