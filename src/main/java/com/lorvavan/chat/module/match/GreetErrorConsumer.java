/*
 * Error handler for the thread lookup and mapping chain built in GreetListReceiver; it only logs a
 * non-null throwable as a failure to record the message.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.utility.AppLogger;

import io.reactivex.functions.Consumer;

final class GreetErrorConsumer implements Consumer {
    final GreetListReceiver receiver;

    GreetErrorConsumer(GreetListReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object t) throws Exception {
        final Throwable throwable = (Throwable) t;
        if (null != throwable) {
            AppLogger.error(throwable, "数据库记录消息失败");
        }
    }
}
