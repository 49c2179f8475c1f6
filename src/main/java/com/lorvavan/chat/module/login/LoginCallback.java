/*
 * Handles the server's login response by storing its feature flags in app preferences and then
 * continuing to the chat-server login with the returned account. When a visitor login comes back
 * with a different jid, it first asks the user. Confirming hands off to MigrateConfirmRunnable,
 * which finishes the login through ProgressDismissCallback. Declining runs a task that does
 * nothing. Request failures go straight to the wrapped callback.
 */
package com.lorvavan.chat.module.login;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.home.tab.HomeTabManager;
import com.lorvavan.chat.protocol.nano.VCProto;

final class LoginCallback implements ApiCallback<VCProto.LoginResponse> {

    final LoginRequest request;
    final VideoChatActivity activity;
    final ApiCallback callback;

    LoginCallback(LoginRequest request, VideoChatActivity activity, ApiCallback callback) {
        this.request = request;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(VCProto.LoginResponse response) {
        // enable_club is written even for a null response, falling back to false, while the other
        // flags keep their previous values in that case.
        boolean enableClub = response != null && response.enableClub;
        AppPrefs.getInstance().put("enable_club", enableClub);
        if (response != null) {
            HomeTabManager.saveServerConfig(response.languageInfo);
            AppPrefs.getInstance().put("is_test_mode_new", response.jilyTab);
            AppPrefs.getInstance().put("need_show_greet_anchor_function", response.needShowGreetAnchorFunction);
            AppPrefs.getInstance().put("need_show_game_red_badge", response.needShowGameRedBadge);
        }

        VCProto.UserInfo userInfo = response == null ? null : response.userInfo;
        if (userInfo != null) {
            String originJid = request.jid;
            final String jid = userInfo.jid;
            // The prompt needs three things: a jid was sent in the request, the server returned a
            // visitor role, and the returned jid differs. Example: request jid "a", response jid
            // "b", visitor role gives the dialog. An empty request jid goes straight to saving.
            if (!TextUtils.isEmpty(originJid) && userInfo.role == AccountManager.ROLE_VISITOR
                    && !TextUtils.equals(jid, originJid)) {
                // Loading is hidden so the dialog can be used; MigrateConfirmRunnable shows it
                // again on confirm.
                activity.hideLoading();
                // ask before continuing with the account returned by the server
                MigrateConfirmRunnable confirmRunnable = new MigrateConfirmRunnable(this, response, userInfo);
                NoOpRunnable cancelRunnable = new NoOpRunnable(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_login_reminder, null);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();

                TextView reminderText = dialogView.findViewById(R.id.body);
                reminderText.setText(R.string.login_reminder);
                dialogView.findViewById(R.id.no)
                        .setOnClickListener(new DismissAndRunNegativeListener(dialog, cancelRunnable));
                dialogView.findViewById(R.id.yes)
                        .setOnClickListener(new DismissAndRunPositiveListener(dialog, confirmRunnable));

                // Not cancelable, so back presses or outside taps cannot close it; one of the two
                // buttons must be chosen.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }

            AccountManager.saveComponentInfo(response.componentInfo);
            AccountManager.getInstance().saveUserInfo(userInfo);
            LoginHelper.loginAfterLogoutCheck(activity, userInfo.jid, userInfo.vcToken, callback);
        } else {
            callback.onFail("empty user info");
        }
    }

    @Override
    public void onFail(String msg) {
        callback.onFail(msg);
    }
}
