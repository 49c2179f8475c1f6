/*
 * Static entry points for logging a user in and out. Login runs in two stages. First an HTTP login
 * or migrate request returns user info, which is saved through AccountManager. Then
 * loginAfterLogoutCheck logs out any different cached core user before loginXmpp connects with the
 * jid and token. Requests started from an activity are bound to its DESTROY event, so they end
 * with it. Logout disables push first and continues in LogoutCallback.
 */
package com.lorvavan.chat.module.login;

import android.content.ClipData;
import android.text.TextUtils;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.User;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.module.home.tab.HomeTabManager;
import com.lorvavan.chat.module.upgrade.migrate.MigrateClipboardReader;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.utility.LocaleUtils;
import com.lorvavan.chat.utility.RtlUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class LoginHelper {

    // Stored credentials are reused when complete and belonging to a visitor, which skips the HTTP
    // request. Any other stored account, or none, gets a fresh login with an empty LoginRequest.
    public static void autoLogin(VideoChatActivity activity, ApiCallback<Void> callback) {
        VCProto.UserInfo userInfo = AccountManager.getInstance().getUserInfoIgnoreGlobalPrefs();
        if (isValidUserInfo(userInfo) && userInfo.role == AccountManager.ROLE_VISITOR) {
            loginAfterLogoutCheck(activity, userInfo.jid, userInfo.vcToken, callback);
        } else {
            login(activity, new LoginRequest(), callback);
        }
    }

    // Both jid and token must be non-empty; a user with a jid but an empty token is rejected.
    public static boolean isValidUserInfo(VCProto.UserInfo userInfo) {
        return userInfo != null && !TextUtils.isEmpty(userInfo.jid) && !TextUtils.isEmpty(userInfo.vcToken);
    }

    // LoginCallback handles the response, including the prompt when the server returns a different
    // visitor account.
    public static void login(VideoChatActivity activity, LoginRequest request,
                             ApiCallback<Void> callback) {
        ApiProvider.requestLogin(activity.bindUntilEvent(ActivityEvent.DESTROY), request,
                new LoginCallback(request, activity, callback));
    }

    // Like login, but calls the migrate endpoint and handles the response inline, with no
    // account-switch prompt.
    public static void migrateLogin(VideoChatActivity activity, LoginRequest request,
                                    ApiCallback<Void> callback) {
        ApiProvider.requestRealMigrate(activity.bindUntilEvent(ActivityEvent.DESTROY), request, new ApiCallback<VCProto.MigrateResponse>() {

            @Override
            public void onSuccess(VCProto.MigrateResponse response) {
                boolean enableClub = response != null && response.enableClub;
                AppPrefs.getInstance().put("enable_club", enableClub);
                if (response != null) {
                    HomeTabManager.saveServerConfig(response.languageInfo);
                    AppPrefs.getInstance().put("is_test_mode_new", response.jilyTab);
                }

                // 置空剪贴板
                MigrateClipboardReader clipboardReader = new MigrateClipboardReader(App.getInstance());
                // Clears the clipboard for any successful response, before the user info check, so
                // it happens even when user info is missing.
                ClipData clipData = ClipData.newPlainText("text_label", "");
                clipboardReader.clipboardManager.setPrimaryClip(clipData);

                VCProto.UserInfo userInfo = response == null ? null : response.userInfo;
                if (userInfo != null) {
                    AccountManager.saveComponentInfo(response.componentInfo);
                    AccountManager.getInstance().saveUserInfo(userInfo);
                    loginAfterLogoutCheck(activity, userInfo.jid, userInfo.vcToken, callback);
                } else {
                    callback.onFail("migrateLogin empty user info");
                }
            }

            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    public static void loginAfterLogoutCheck(VideoChatActivity activity, String jid, String token,
                                             ApiCallback<Void> callback) {
        // The current core user id decides whether a logout comes first. An empty id, or one equal
        // to the target jid, goes straight to loginXmpp.
        final String cachedUserJid = ChatCore.auth().getCurrentUserEntityID();
        if (!TextUtils.isEmpty(cachedUserJid) && !cachedUserJid.equals(jid)) {
            ApiHelper.logoutXMPP(activity.bindUntilEvent(ActivityEvent.DESTROY), new ApiCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                    loginXmpp(activity, jid, token, callback);
                }

                // A failed logout does not block login; both outcomes continue with loginXmpp.
                @Override
                public void onFail(String msg) {
                    // ignore
                    loginXmpp(activity, jid, token, callback);
                }
            });
        } else {
            loginXmpp(activity, jid, token, callback);
        }
    }

    // Logs in the stored account with no activity, so nothing is bound to a lifecycle. Callback
    // may be null here, and every use of it in this path is null-checked.
    public static void loginCachedUser(ApiCallback<Void> callback) {
        VCProto.UserInfo userInfo = AccountManager.getInstance().getUserInfoIgnoreGlobalPrefs();
        if (userInfo == null || TextUtils.isEmpty(userInfo.jid)
                || TextUtils.isEmpty(userInfo.vcToken)) {
            if (callback != null) {
                callback.onFail("no valid user info");
            }
            return;
        }
        // Exceptions thrown while starting the XMPP login become onFail with the exception's
        // message.
        try {
            loginXmpp(null, userInfo.jid, userInfo.vcToken, callback);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(e.getMessage());
            }
        }
    }

    static void loginXmpp(VideoChatActivity activity,
                          final String jid, String token, final ApiCallback<Void> callback) {
        // A null activity yields a null transformer, which is passed on to ApiHelper.loginXMPP as
        // is.
        LifecycleTransformer lifecycle = activity == null ? null : activity.bindUntilEvent(ActivityEvent.DESTROY);
        ApiHelper.loginXMPP(lifecycle, jid, token, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                // set user lang
                User user = ChatCore.currentUser();
                // Sets the current locale as the user's language and fills the country code only
                // when it is empty. The user is then pushed with updateUser, whose completion and
                // errors go to no-op handlers.
                if (user != null) {
                    user.setLang(LocaleUtils.getInstance().getCurrentLocale().toString());
                    if (TextUtils.isEmpty(user.getCountryCode())) {
                        user.setCountryCode(RtlUtils.getCountryCode());
                    }
                    RxUtils.subscribe(ApiHelper.updateUser(), new NoOpAction(), new NoOpConsumer());
                }
                // AccountManager is notified before the caller's callback, whether or not a
                // current user exists.
                AccountManager.getInstance().onXmppLoggedIn();

                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFail(String msg) {
                if (callback != null) {
                    callback.onFail(msg);
                }
            }
        });
    }

    // Order: disable push, then LogoutCallback marks an anchor offline and logs out of XMPP.
    public static void logout(LifecycleTransformer lifecycle, ApiCallback<Void> callback) {
        ApiHelper.disablePush(lifecycle, new LogoutCallback(lifecycle, callback));
    }

    // Maps login type codes to names: 4 is visitor, 1 facebook, 2 google. Any other value, such as
    // 3, gives an empty string.
    public static String getLoginTypeName(int loginType) {
        switch (loginType) {
            case 4:
                return "visitor";
            case 1:
                return "facebook";
            case 2:
                return "google";
            default:
                return "";
        }
    }
}
