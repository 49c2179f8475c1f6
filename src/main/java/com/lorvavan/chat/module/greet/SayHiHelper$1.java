package com.lorvavan.chat.module.greet;

import com.lorvavan.chat.module.chat.data.ChatApi;
import com.lorvavan.chat.module.chat.manager.ChatManager;
import com.lorvavan.chat.module.discovery.model.AnchorGreetItem;

import io.reactivex.functions.Consumer;

final class SayHiHelper$1 implements Consumer {
    @Override
    public final void accept(Object obj) throws Exception {
        AnchorGreetItem anchor = (AnchorGreetItem) obj;
        // Connects chat before looking up the thread by the anchor's jid, which the greeting is
        // then sent on.
        ChatManager.getInstance().connect();
        ChatApi.getThread(anchor.anchorItem.jid).map(new SayHiHelper$5(anchor)).subscribe(new SayHiHelper$3(anchor), new SayHiHelper$4());
    }
}
