/*
 * Handles a login response for the migrate flow like LoginCallback, but with no account-switch
 * prompt. Flags from a non-null response go to app preferences. Returned user info is saved, and
 * the XMPP login follows through loginAfterLogoutCheck. A response without user info fails with a
 * fixed message, and request failures pass through unchanged.
 */
package com.lorvavan.chat.module.login;

import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.home.tab.HomeTabManager;
import com.lorvavan.chat.protocol.nano.VCProto;

final class MigrateLoginCallback implements ApiCallback<VCProto.LoginResponse> {
    final VideoChatActivity activity;
    final ApiCallback callback;

    MigrateLoginCallback(VideoChatActivity activity, ApiCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(VCProto.LoginResponse response) {
        if (response != null) {
            AppPrefs.getInstance().put("is_test_mode_new", response.jilyTab);
            AppPrefs.getInstance().put("need_show_greet_anchor_function", response.needShowGreetAnchorFunction);
            AppPrefs.getInstance().put("need_show_game_red_badge", response.needShowGameRedBadge);
        }
        // enable_club falls back to false for a null response, while the other keys are left
        // untouched then.
        boolean enableClub = response != null && response.enableClub;
        AppPrefs.getInstance().put("enable_club", enableClub);

        VCProto.UserInfo userInfo = response == null ? null : response.userInfo;
        if (response != null) {
            HomeTabManager.saveServerConfig(response.languageInfo);
        }
        if (userInfo != null) {
            // A non-null userInfo implies a non-null response here, so reading componentInfo is
            // covered.
            AccountManager.saveComponentInfo(response.componentInfo);
            AccountManager.getInstance().saveUserInfo(userInfo);
            LoginHelper.loginAfterLogoutCheck(
                    activity, userInfo.jid, userInfo.vcToken, callback);
        } else {
            callback.onFail("migrateLogin empty user info");
        }
    }

    @Override
    public void onFail(String msg) {
        callback.onFail(msg);
    }
}
