/*
 * Maps the user's chat thread to the result of SayHiHelper.sendGreeting with the chosen greeting's
 * userMsg; GreetSaveConsumer casts that result to an Observable.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.module.greet.SayHiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Function;

final class GreetThreadMapper implements Function {
    final GreetListReceiver receiver;
    final VCProto.MsgAutoGreetInfo info;
    GreetThreadMapper(GreetListReceiver receiver, VCProto.MsgAutoGreetInfo info) {
        this.receiver = receiver;
        this.info = info;
    }

    @Override
    public final Object apply(Object t) throws Exception {
        return SayHiHelper.sendGreeting((co.weldania.core.dao.Thread) t, info.userMsg);
    }
}
