/*
 * Starts a greeting for one AnchorGreetItem. It connects the chat manager, loads the chat thread
 * for the anchor's jid, and passes the resulting send pipeline to SayHiSubscriber.
 */
package com.lorvavan.chat.module.greet;

import com.lorvavan.chat.module.chat.data.ChatApi;
import com.lorvavan.chat.module.chat.manager.ChatManager;
import com.lorvavan.chat.module.discovery.model.AnchorGreetItem;

import io.reactivex.functions.Consumer;

final class SayHiConsumer implements Consumer {
    @Override
    public final void accept(Object obj) throws Exception {
        AnchorGreetItem anchor = (AnchorGreetItem) obj;
        ChatManager.getInstance().connect();
        // Errors from the thread lookup go to SayHiErrorConsumer and are discarded there.
        ChatApi.getThread(anchor.anchorItem.jid).map(new SayHiSendFunction(anchor)).subscribe(new SayHiSubscriber(anchor), new SayHiErrorConsumer());
    }
}
