/*
 * Swallows errors from an RxJava stream, such as the user update after XMPP login, without logging
 * them.
 */
package com.lorvavan.chat.module.login;

import io.reactivex.functions.Consumer;

final class NoOpConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        // do nothing
    }
}
