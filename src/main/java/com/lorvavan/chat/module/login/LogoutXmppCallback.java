/*
 * Ends the logout chain: whether XMPP logout succeeds or fails, the caller's callback held by
 * LogoutCallback receives onSuccess.
 */
package com.lorvavan.chat.module.login;

import com.lorvavan.chat.module.api.ApiCallback;

final class LogoutXmppCallback implements ApiCallback<Void> {
    final LogoutCallback logoutCallback;

    LogoutXmppCallback(LogoutCallback logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

    @Override
    public void onFail(String msg) {
        logoutCallback.callback.onSuccess(null);
    }

    @Override
    public void onSuccess(Void v) {
        logoutCallback.callback.onSuccess(null);
    }
}
