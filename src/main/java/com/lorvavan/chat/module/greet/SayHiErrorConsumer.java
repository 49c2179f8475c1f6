/*
 * Error handler for SayHiConsumer's thread lookup; it ignores every error.
 */
package com.lorvavan.chat.module.greet;

import io.reactivex.functions.Consumer;

final class SayHiErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) throws Exception {
    }
}
