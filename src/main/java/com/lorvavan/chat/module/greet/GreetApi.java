/*
 * Wraps the auto-greet list request with two gates. A restricted account or a false
 * "need_show_greet_anchor_function" preference gets onUnavailable with no network call. Otherwise
 * the ApiHelper result is cast to UserAutoGreetResponse and passed on. A null callback is allowed
 * and receives nothing.
 */
package com.lorvavan.chat.module.greet;

import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

public final class GreetApi {
    public static void requestAutoGreetList(com.trello.rxlifecycle2.LifecycleTransformer lifecycleProvider, String lang, ResultCallback<VCProto.UserAutoGreetResponse> callback) {
        if (AccountManager.isRestricted()) {
            if (callback != null) {
                callback.onUnavailable();
            }
        } else if (!isAutoGreetEnabled()) {
            if (callback != null) {
                callback.onUnavailable();
            }
        } else {
            ApiHelper.requestAutoGreetList(lifecycleProvider, lang, new ApiCallback() {
                @Override
                public final void onSuccess(Object result) {
                    VCProto.UserAutoGreetResponse msg = (VCProto.UserAutoGreetResponse) result;
                    if (callback != null) {
                        callback.onSuccess(msg);
                    }
                }

                @Override
                public final void onFail(String msg) {
                    if (callback != null) {
                        callback.onFail(msg);
                    }
                }
            });
        }
    }

    private static boolean isAutoGreetEnabled() {
        return AppPrefs.getInstance().getBoolean("need_show_greet_anchor_function");
    }

    /**
     * Three outcomes let callers tell a failed request, which carries a message, from a feature
     * that is switched off or blocked, where no request is made.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFail(String errMsg);

        void onUnavailable();
    }
}
