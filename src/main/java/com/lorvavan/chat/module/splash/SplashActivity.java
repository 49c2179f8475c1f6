package com.lorvavan.chat.module.splash;

import android.content.Context;
import android.content.Intent;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivitySplashBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.login.LoginHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * The launcher screen. With an account stored on this device it signs that account in to chat and
 * opens home; without one, or when that sign-in fails, it opens the login screen.
 */
public class SplashActivity extends VideoChatActivity<ActivitySplashBinding> {

    /** Starts the app over from here, as the only screen of a new task. */
    public static void start(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        VCProto.UserInfo userInfo = AccountManager.getInstance().getUserInfoIgnoreGlobalPrefs();
        if (!LoginHelper.isValidUserInfo(userInfo)) {
            LoginActivity.start(this, "splash");
            finish();
            return;
        }
        LoginHelper.loginAfterLogoutCheck(this, userInfo.jid, userInfo.vcToken, bindCallback(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HomeActivity.start(SplashActivity.this);
                finish();
            }

            @Override
            public void onFail(String reason) {
                LoginActivity.start(SplashActivity.this, "splash");
                finish();
            }
        }));
    }
}
