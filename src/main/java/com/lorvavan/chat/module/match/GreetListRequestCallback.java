/*
 * Answers the greeting-list request started by AutoGreetManager.loadGreetList, filling the
 * manager's cache and passing the list on.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.AppLogger;

final class GreetListRequestCallback implements ApiCallback {
        final String language;
        final AutoGreetManager manager;
        final AutoGreetManager.GreetListCallback callback;

        GreetListRequestCallback(AutoGreetManager manager, String language, AutoGreetManager.GreetListCallback callback) {
            this.manager = manager;
            this.language = language;
            this.callback = callback;
        }

        @Override
        public final void onSuccess(Object result) {
            VCProto.MsgAutoGreetListResponse response = (VCProto.MsgAutoGreetListResponse) result;
            // Language and list are cached together, so the next load in the same language skips
            // the request; an empty list is stored but is not a cache hit.
            manager.lastLanguage = language;
            manager.cachedGreetInfos = response.msgGreetInfo;
            if (null != callback){
                callback.onGreetListLoaded(manager.cachedGreetInfos);
            }
        }

        @Override
        public final void onFail(String reason) {
            // No callback on failure, so a greeting waiting on this list is not sent.
            AppLogger.warn("error reason = " + reason);
        }
    }
