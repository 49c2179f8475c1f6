/*
 * Logs the Throwable from a failed save of the greeting message; nothing is retried.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.utility.AppLogger;

import io.reactivex.functions.Consumer;

final class GreetSaveErrorConsumer implements Consumer {
    final GreetSaveConsumer saveConsumer;
    GreetSaveErrorConsumer(GreetSaveConsumer saveConsumer) {
        this.saveConsumer = saveConsumer;
    }

    @Override
    public final void accept(Object t) throws Exception {
        AppLogger.error((Throwable) t,"数据库记录消息失败");
    }
}
