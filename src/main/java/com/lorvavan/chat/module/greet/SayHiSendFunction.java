/*
 * Maps the Thread emitted by ChatApi.getThread to the greeting-send Observable from
 * SayHiHelper.sendGreeting, using the anchor's greeting text. Nothing is sent until that
 * Observable is subscribed.
 */
package com.lorvavan.chat.module.greet;

import com.lorvavan.chat.module.discovery.model.AnchorGreetItem;

import io.reactivex.functions.Function;

final class SayHiSendFunction implements Function {
    final AnchorGreetItem anchor;

    SayHiSendFunction(AnchorGreetItem anchorGreetItem) {
        anchor = anchorGreetItem;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return SayHiHelper.sendGreeting((co.weldania.core.dao.Thread) obj, anchor.greetingText);
    }
}
