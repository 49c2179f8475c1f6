/*
 * Second step of logout, run after the push-disable request. A failure there is reported to the
 * caller. On success, an anchor is set offline and then XMPP logout runs, with LogoutXmppCallback
 * reporting the result.
 */
package com.lorvavan.chat.module.login;

import co.weldania.core.types.AnchorStatus;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.account.AccountManager;
import com.trello.rxlifecycle2.LifecycleTransformer;

final class LogoutCallback implements ApiCallback<Void> {
    final LifecycleTransformer lifecycle;
    final ApiCallback callback;

    LogoutCallback(LifecycleTransformer lifecycle, ApiCallback callback) {
        this.lifecycle = lifecycle;
        this.callback = callback;
    }

    @Override
    public void onFail(String msg) {
        callback.onFail(msg);
    }

    @Override
    public void onSuccess(Void v) {
        if (AccountManager.isAnchor()) {
            // No callback is supplied, so nothing here reacts to the status update's result.
            ApiHelper.setCurrentAnchorStatusSync(lifecycle, AnchorStatus.offline, null);
        }
        ApiHelper.logoutXMPP(lifecycle, new LogoutXmppCallback(this));
    }
}
