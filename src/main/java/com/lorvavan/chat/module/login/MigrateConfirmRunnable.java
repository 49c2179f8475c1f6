/*
 * Runs when the user confirms the account offered in the login response. It shows loading again,
 * saves the response's component info and user info, then logs in to XMPP with that jid and token.
 * ProgressDismissCallback hides the loading and forwards the result to the originating
 * LoginCallback's callback.
 */
package com.lorvavan.chat.module.login;

import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.protocol.nano.VCProto;

final class MigrateConfirmRunnable implements Runnable {
    final LoginCallback loginCallback;
    final VCProto.LoginResponse response;
    final VCProto.UserInfo userInfo;

    MigrateConfirmRunnable(LoginCallback loginCallback, VCProto.LoginResponse response, VCProto.UserInfo userInfo) {
        this.loginCallback = loginCallback;
        this.response = response;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        loginCallback.activity.showLoading(false);
        AccountManager.saveComponentInfo(response.componentInfo);
        AccountManager.getInstance().saveUserInfo(userInfo);
        LoginHelper.loginAfterLogoutCheck(loginCallback.activity, userInfo.jid, userInfo.vcToken,
                new ProgressDismissCallback(this));
    }
}
