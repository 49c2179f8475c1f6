/*
 * Wraps a login callback to add a toast on failure before the message is forwarded. When signIn is
 * true the toast reports a sign-in failure; when false, a visitor-login failure. Success passes
 * straight through.
 */
package com.lorvavan.chat.module.login;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.utility.UIHelper;

public final class ToastLoginCallback implements ApiCallback<Void> {

    final ApiCallback callback;
    final boolean signIn;

    public ToastLoginCallback(ApiCallback callback, boolean signIn) {
        this.callback = callback;
        this.signIn = signIn;
    }

    @Override
    public void onFail(String msg) {
        if (signIn) {
            UIHelper.showToast(App.getInstance().getResources().getString(R.string.sign_in_failed));
        } else {
            UIHelper.showToast(App.getInstance().getResources().getString(R.string.visitor_login_failed));
        }
        callback.onFail(msg);
    }

    @Override
    public void onSuccess(Void v) {
        callback.onSuccess(null);
    }
}
