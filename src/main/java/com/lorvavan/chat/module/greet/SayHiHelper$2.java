package com.lorvavan.chat.module.greet;

import com.lorvavan.chat.module.discovery.model.AnchorGreetItem;

import io.reactivex.functions.Predicate;

final class SayHiHelper$2 implements Predicate {
    @Override
    public final boolean test(Object obj) throws Exception {
        // Accepts only AnchorGreetItem, the type SayHiHelper$1 casts its input to.
        return obj instanceof AnchorGreetItem;
    }
}
