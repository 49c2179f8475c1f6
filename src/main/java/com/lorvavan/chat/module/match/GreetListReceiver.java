/*
 * Receives the greeting list for one GreetSendObservable and sends one randomly chosen entry to
 * that observable's user. An empty list sends nothing.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.module.chat.data.ChatApi;
import com.lorvavan.chat.module.chat.manager.ChatManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.AppLogger;
import com.lorvavan.chat.utility.ListUtils;

import java.util.Random;

final class GreetListReceiver implements AutoGreetManager.GreetListCallback {
    final GreetSendObservable sendObservable;

    GreetListReceiver(GreetSendObservable sendObservable) {
        this.sendObservable = sendObservable;
    }

    @Override
    public final void onGreetListLoaded(final VCProto.MsgAutoGreetInfo[] greetInfos) {
        if (ListUtils.isNotEmpty(greetInfos)) {

            // nextInt(length) returns a value from 0 to length-1, so with 3 greetings the index is
            // 0, 1 or 2.
            int randomIndex = new Random().nextInt(greetInfos.length);

            final VCProto.MsgAutoGreetInfo msgAutoGreetInfo = greetInfos[randomIndex];

            AppLogger.info("随机到消息索引 randomIndex = " + randomIndex + " , 消息为:" + msgAutoGreetInfo);

            final String userId = sendObservable.userId;

            ChatManager.getInstance().refresh();

            // Fetches the user's thread and maps it through GreetThreadMapper to the greeting send
            // result, which GreetSaveConsumer then subscribes to; lookup or mapping errors go to
            // GreetErrorConsumer.
            ChatApi.getThread(userId)
                    .map(new GreetThreadMapper(this, msgAutoGreetInfo))
                    .subscribe(new GreetSaveConsumer(this, msgAutoGreetInfo, userId), new GreetErrorConsumer(this));
        }
    }
}
