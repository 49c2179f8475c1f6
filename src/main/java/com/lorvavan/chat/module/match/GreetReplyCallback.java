/*
 * Handles the server's answer to the auto-reply request sent after a greeting is saved. A status
 * of 1 with msgFlag 1 is a hit and adds one to the per-user reply count in AppPrefs, which
 * GreetSaveSuccessConsumer checks before sending later requests. Every other answer, and any
 * failure, is only logged.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.AppLogger;

final class GreetReplyCallback implements ApiCallback {
        final GreetSaveSuccessConsumer saveSuccessConsumer;

        GreetReplyCallback(GreetSaveSuccessConsumer saveSuccessConsumer) {
            this.saveSuccessConsumer = saveSuccessConsumer;
        }

        @Override
        public final void onSuccess(Object result) {
            VCProto.MsgAutoGreetReplyResponse greetReplyResponse = (VCProto.MsgAutoGreetReplyResponse) result;
            if (greetReplyResponse.status == 1) {
                if (greetReplyResponse.msgFlag == 1) {
                    //命中
                    int replyCount = AppPrefs.getInstance().getInt(AutoGreetManager.getReplyCountKey(), 0);
                    // A stored negative count is taken as 0, so -2 becomes 1 after this hit.
                    replyCount = replyCount < 0 ? 0 : replyCount;
                    AppPrefs.getInstance().putInt(AutoGreetManager.getReplyCountKey(), replyCount + 1);
                    AppLogger.info("处理自动回复消息成功！概率命中");
                } else {
                    AppLogger.info("处理自动回复消息成功！未命中");
                }
            } else {
                AppLogger.error("处理自动回复消息失败！");
            }
        }

        @Override
        public final void onFail(String reason) {
            AppLogger.error("处理自动回复消息失败！reason = " + reason);
        }
    }
