package com.lorvavan.chat.module.greet;

import com.lorvavan.chat.module.discovery.model.AnchorGreetItem;

import io.reactivex.functions.Predicate;

final class SayHiFilter implements Predicate {
    @Override
    public final boolean test(Object obj) throws Exception {
        // Accepts only AnchorGreetItem, the type SayHiConsumer casts its input to.
        return obj instanceof AnchorGreetItem;
    }
}
