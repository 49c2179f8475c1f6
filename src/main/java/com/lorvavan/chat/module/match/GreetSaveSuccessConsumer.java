/*
 * Runs after the greeting is saved and asks the server to handle an auto reply for that user and
 * greeting typeId.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.utility.AppLogger;

import io.reactivex.functions.Consumer;

final class GreetSaveSuccessConsumer implements Consumer {
    final GreetSaveConsumer saveConsumer;
    GreetSaveSuccessConsumer(GreetSaveConsumer saveConsumer) {
        this.saveConsumer = saveConsumer;
    }

    @Override
    public final void accept(Object o) throws Exception {
        AppLogger.info("数据库记录消息成功！消息为:" + saveConsumer.info);
        int replyCount = AppPrefs.getInstance().getInt(AutoGreetManager.getReplyCountKey(), 0);
        // Counts 0 to 5 send a request and 6 or more skip it, so requests stop once
        // GreetReplyCallback has recorded six hits.
        if (replyCount < 6) {
            //请求服务器 处理自动回的消息
            ApiHelper.requestMsgAutoGreetReply(saveConsumer.userId, saveConsumer.info.typeId, new GreetReplyCallback(this));
        } else {
            AppLogger.info("无需自动发送问候消息!最大发送数量条件不满足");
        }
    }
}
