/*
 * Runs the login screen with a looping background video and offers visitor, Facebook, Google and
 * username-password sign-in. Each path ends in loginCallback, which opens the greet screen or the
 * home screen. The shared field loginChannel names the current method; it selects the branch in
 * loginByChannel, routes onActivityResult and labels tracking. It is also saved so a later
 * auto-login can reuse it. When started with migration JSON, isMigrating turns on: logins go
 * through migrateLogin, and failures reopen a retry dialog instead of only showing a toast.
 */
package com.lorvavan.chat.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityLoginBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.greet.GreetActivity;
import com.lorvavan.chat.module.greet.GreetApi;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.login.facebook.FacebookLoginHelper;
import com.lorvavan.chat.module.login.google.GoogleLoginHelper;
import com.lorvavan.chat.module.maintanance.MaintenanceManager;
import com.lorvavan.chat.module.notify.ChatNotifier;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.LocaleUtils;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LoginActivity extends VideoChatActivity<ActivityLoginBinding>
        implements View.OnClickListener, FacebookLoginHelper.FacebookLoginListener,
        GoogleLoginHelper.GoogleLoginListener, IMediaPlayer.OnPreparedListener {


    /**
     * When true, the visitor button is hidden, the close button is shown, and back exits at once
     * without the double-press check.
     */
    private boolean fromVisitor;
    private FacebookLoginHelper facebookLogin;
    private GoogleLoginHelper googleLogin;

    /**
     * Numeric login type, paired by default with "visitor". Migration JSON overwrites it, and the
     * retry dialog sends it; Facebook and Google requests pass 1 and 2 directly.
     */
    private int channel = 4;
    /**
     * Any value other than "facebook" or "google" falls to the auto-login branch of
     * loginByChannel.
     */
    private String loginChannel = "visitor";
    /**
     * Filled only by a successful Facebook or Google sign-in. Until then a migration retry sends
     * empty strings.
     */
    private String openId = "";
    private String token = "";
    /**
     * Read from the migration JSON and attached to every LoginRequest; it stays empty outside
     * migration.
     */
    private String migrateCode = "";
    /**
     * Stays null unless migration JSON supplies it, and is passed to HomeActivity only after a
     * migrated login.
     */
    private String userName = null;

    /**
     * Set when valid migration JSON arrives. Cleared when the user quits migration or the JSON
     * fails to parse.
     */
    boolean isMigrating;
    FacebookMigrateDialog migrateDialog;

    /**
     * Clearing the task with a new task leaves the login screen as the only activity.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.putExtra("source", source);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Like start, but initView immediately retries the channel saved by the last successful login.
     */
    public static void startAutoLogin(Context context, String source) {
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("autoLogin", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Carries migration data; initView parses it and opens a migration dialog.
     */
    public static void startWithJson(Context context, String json, String source) {
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("json", json);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * No task flags are set, so closing or pressing back returns to the caller.
     */
    public static void startFromVisitor(Context context, boolean fromVisitor, String source) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("fromVisitor", fromVisitor);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initView() {
        boolean fromVisitor = getIntent().getBooleanExtra("fromVisitor", false);
        boolean autoLogin = getIntent().getBooleanExtra("autoLogin", false);
        String source = getIntent().getStringExtra("source");
        String jsonText = getIntent().getStringExtra("json");

        EventTracker.trackLoginPageShow(source, fromVisitor);

        binding.btnVisitor.setVisibility(fromVisitor ? View.GONE : View.VISIBLE);
        binding.btnClose.setVisibility(fromVisitor ? View.VISIBLE : View.GONE);
        this.fromVisitor = fromVisitor;

        binding.videoView.setOnPreparedListener(this);

        binding.btnVisitor.setOnClickListener(this);
        binding.btnFacebook.setOnClickListener(this);
        binding.btnGoogle.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnAccount.setOnClickListener(this);

        // The saved channel is the one loginCallback stored on its last success.
        if (autoLogin) {
            loginChannel = AppPrefs.getInstance().getString("login_channel");
            loginByChannel();
        }

        if (!TextUtils.isEmpty(jsonText)) {
            isMigrating = true;

            try {
                final JSONObject jsonObject = new JSONObject(jsonText);
                // optInt gives 0 for a missing key. Only channel 1 opens the Facebook dialog; any
                // other value goes straight to the retry dialog.
                channel = jsonObject.optInt("channel");
                loginChannel = LoginHelper.getLoginTypeName(channel);
                migrateCode = jsonObject.optString("migrateCode");
                // optString gives an empty string, not null, for a missing key.
                userName = jsonObject.optString("userName");

                if (channel == 1) {
                    // A recreated page (after a rotation) takes back the dialog the fragment manager
                    // restored, which has lost its listeners, instead of showing a second one.
                    FacebookMigrateDialog restored = (FacebookMigrateDialog) getSupportFragmentManager().findFragmentByTag("FacebookMigrateDialog");
                    migrateDialog = restored != null ? restored : FacebookMigrateDialog.newInstance(
                            jsonObject.optString("userAvatarUrl"), jsonObject.optString("userName"));
                    // The handlers are assigned whether the dialog is new or restored, so both
                    // cases get working buttons.
                    migrateDialog.facebookLoginListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loginWithFacebook();
                            EventTracker.trackEvent("event_accreditFb_dialog_signin_click");
                        }
                    };
                    migrateDialog.skipMigrateListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Quit closes both dialogs and ends migration, so later logins use the
                            // normal path. Retry restarts the Facebook sign-in.
                            SkipDialog dialog = SkipDialog.newInstance(R.string.facebook_skip_desc, R.string.quit, R.string.retry);
                            dialog.setListeners(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 退出迁移
                                    dialog.dismissAllowingStateLoss();
                                    migrateDialog.dismissAllowingStateLoss();
                                    isMigrating = false;
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 重试
                                    dialog.dismiss();
                                    loginWithFacebook();
                                    EventTracker.trackEvent("event_accreditFb_fail_dialog_retry_click");
                                }
                            });
                            dialog.show(getSupportFragmentManager(), "SkipDialog");
                            EventTracker.trackEvent("event_accreditFb_fail_dialog_show");
                        }
                    };
                    // Showing and tracking happen only for a new dialog, so a restored page does
                    // not log the event twice.
                    if (restored == null) {
                        migrateDialog.show(getSupportFragmentManager(), "FacebookMigrateDialog");
                        EventTracker.trackEvent("event_accreditFb_dialog_show");
                    }
                } else {
                    showRetryDialog();
                }

                // Stops here after migration setup. A JSON parse failure instead falls through
                // with isMigrating false, and the page acts as a normal login.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                isMigrating = false;
            }
        }

    }

    private void showRetryDialog() {
        // As for the Facebook dialog: a restored one gets its listeners back, no second one.
        RetryDialog restored = (RetryDialog) getSupportFragmentManager().findFragmentByTag("RetryDialog");
        // Retry rebuilds a request from the stored openId, token, channel and migrateCode, with
        // empty extra info and data, and sends it through migrateLogin.
        RetryDialog retryDialog = restored != null ? restored : RetryDialog.newInstance();
        retryDialog.setListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginRequest loginRequest = new LoginRequest(openId, token, channel, "", "");
                loginRequest.migrateCode = migrateCode;

                // Closed before the request. If it fails, loginCallback.onFail calls
                // showRetryDialog again because isMigrating is still true.
                retryDialog.dismissAllowingStateLoss();

                showLoading(false);
                LoginHelper.migrateLogin(LoginActivity.this, loginRequest, loginCallback);

                // 埋点-跨端帐号迁移重试
                EventTracker.trackMigrateRetryClick(loginChannel);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quit closes both dialogs and ends migration. Retry closes only the skip dialog,
                // leaving the retry dialog on screen.
                SkipDialog skipDialog = SkipDialog.newInstance(R.string.skip_desc, R.string.quit, R.string.retry);
                skipDialog.setListeners(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 退出迁移
                        skipDialog.dismissAllowingStateLoss();
                        retryDialog.dismissAllowingStateLoss();

                        isMigrating = false;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 重试
                        skipDialog.dismiss();
                        EventTracker.trackMigrateSkipDialogRetryClick(loginChannel);
                    }
                });
                skipDialog.show(getSupportFragmentManager(), "SkipDialog");
                EventTracker.trackMigrateSkipDialogShow(loginChannel);
            }
        });
        if (restored == null) {
            retryDialog.show(getSupportFragmentManager(), "RetryDialog");
            EventTracker.trackMigrateRetryDialogShow(loginChannel);
        }
    }

    @Override
    public void onClick(View v) {
        // Each login button sets loginChannel before loginByChannel, which switches on it; close
        // simply finishes.
        if (v == binding.btnFacebook) {
            loginChannel = "facebook";
            loginByChannel();
        } else if (v == binding.btnGoogle) {
            loginChannel = "google";
            loginByChannel();
        } else if (v == binding.btnVisitor) {
            loginChannel = "visitor";
            loginByChannel();
        } else if (v == binding.btnClose) {
            finish();
        } else if (v == binding.btnAccount) {
            // 帐号登录
            loginChannel = "account";

            // Account login goes straight to ApiProvider, bypassing loginByChannel and its network
            // check. The request is bound to this activity's destroy event.
            AccountLoginDialog dialog = AccountLoginDialog.newInstance();
            dialog.listener = new AccountLoginDialog.OnAccountLoginListener() {
                @Override
                public void onAccountLogin(String account, String password) {
                    EventTracker.trackLoginClick("account");

                    ApiProvider
                            .requestUserPwdLogin(LoginActivity.this.bindUntilEvent(ActivityEvent.DESTROY), account, password,
                                    new MigrateLoginCallback(LoginActivity.this, loginCallback));
                }
            };
            dialog.show(getSupportFragmentManager(), "AccountLoginDialog");
            EventTracker.trackEvent("event_signin_account_click");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from stopping playback is printed and ignored, so teardown still
            // completes.
            binding.videoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the migration dialog; it runs the same Facebook path as the button.
     */
    public void loginWithFacebook() {
        loginChannel = "facebook";
        loginByChannel();
    }

    /**
     * Checks the network first and shows a toast when offline. The Facebook and Google helpers are
     * created once and reused, so onActivityResult reaches the same instance that started the
     * flow. Any exception is caught and reported as a bad connection.
     */
    private void loginByChannel() {
        try {
            if (RtlUtils.isNetworkAvailable(this)) {
                EventTracker.trackLoginClick(loginChannel);

                switch (loginChannel) {
                    case "facebook":
                        if (facebookLogin == null) {
                            facebookLogin = new FacebookLoginHelper(this, this);
                        }
                        facebookLogin.login();
                        break;
                    case "google":
                        if (googleLogin == null) {
                            googleLogin = new GoogleLoginHelper(this, this);
                        }
                        googleLogin.login();
                        break;
                    default:
                        // Visitor and every other channel name end up in auto-login, with loading
                        // shown first.
                        showLoading(false);
                        UIHelper.showToast(getResources().getString(R.string.loading));
                        LoginHelper.autoLogin(this, loginCallback);
                        break;
                }
            } else {
                UIHelper.showToast(getResources()
                        .getString(R.string.no_internet_connection));
            }
        } catch (Exception exception) {
            UIHelper.showToast(getResources()
                    .getString(R.string.bad_network_connection));
        }
    }

    /**
     * Succeeds or fails once for every login path. Tracking and saving the channel happen
     * immediately in onSuccess, before any greet response comes back.
     */
    ApiCallback<Void> loginCallback = bindCallback(new ApiCallback<Void>() {
        @Override
        public void onSuccess(Void result) {
            // 通知
            ChatNotifier.cancelAllNotifications();

            // A migrated login goes straight home, carrying the name and channel from the
            // migration data.
            if (isMigrating) {
                hideLoading();
                HomeActivity.start(LoginActivity.this, userName, loginChannel);
            } else {
                GreetApi.requestAutoGreetList(bindUntilEvent(ActivityEvent.DESTROY),
                        LocaleUtils.getInstance().getLocale().getLanguage(),
                        new GreetApi.ResultCallback<VCProto.UserAutoGreetResponse>() {
                            @Override
                            public void onSuccess(VCProto.UserAutoGreetResponse response) {
                                hideLoading();

                                if (null != response) {
                                    // GreetActivity opens only when status is 1 and msgToAnchor
                                    // has at least one entry. A null response, any other status or
                                    // an empty array leads home.
                                    if (response.status == 1) {
                                        if (null != response.msgToAnchor && response.msgToAnchor.length > 0) {
                                            GreetActivity.start(LoginActivity.this, response);
                                            return;
                                        }
                                    }
                                }

                                // 其他情况，进入首页
                                HomeActivity.start(LoginActivity.this);
                            }

                            @Override
                            public void onFail(String errMsg) {
                                hideLoading();

                                // 请求失败，进入首页
                                HomeActivity.start(LoginActivity.this);
                            }

                            @Override
                            public void onUnavailable() {
                                hideLoading();

                                // 进入首页
                                HomeActivity.start(LoginActivity.this);
                            }
                        });
            }

            EventTracker.trackLoginSuccess(loginChannel);
            // Read back by startAutoLogin on a later launch.
            AppPrefs.getInstance().put("login_channel",
                    loginChannel); // 仅自动登录使用
        }

        @Override
        public void onFail(String errMsg) {
            hideLoading();

            // During migration a failure reopens the retry dialog and shows a channel-specific
            // message. Otherwise a toast appears and the maintenance status is checked.
            if (isMigrating) {
                // 弹出重试对话框
                showRetryDialog();

                if ("facebook".equals(loginChannel)) {
                    UIHelper.showToast(getString(R.string.facebook_login_fail));
                } else {
                    UIHelper.showToast(getString(R.string.sign_in_failed));
                }
            } else {
                // 错误提示
                if ("account".equals(loginChannel)) {
                    UIHelper.showToast(getString(R.string.password_login_fail));
                } else {
                    UIHelper.showToast(getString(R.string.sign_in_failed));
                }

                MaintenanceManager.getInstance().checkStatus();
            }

            EventTracker.trackLoginFailed(loginChannel, errMsg);
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by loginChannel, which loginByChannel sets before a third-party flow
        // starts. Google results are handled only for REQUEST_SIGN_IN.
        if (TextUtils.equals(loginChannel, "facebook") && facebookLogin != null) {
            facebookLogin.callbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (TextUtils.equals(loginChannel, "google") && googleLogin != null) {
            if (requestCode == GoogleLoginHelper.REQUEST_SIGN_IN) {
                GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                googleLogin.listener.onGoogleLoginResult(signInResult);
            }
        }
    }

    @Override
    public void onFacebookLoginSuccess(LoginResult loginResult) {
        // Facebook sign-in fetches the user's profile. Its "id" becomes openId and the access
        // token string becomes the token, sent with channel 1. Of the requested fields, only id is
        // read.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest
                .GraphJSONObjectCallback() {

            @Override
            public void onCompleted(JSONObject json, GraphResponse response) {
                // openId is assigned inside the condition, so it is overwritten even when the id
                // comes back empty.
                if (json != null && !TextUtils.isEmpty(openId = json.optString("id"))) {
                    token = loginResult.getAccessToken().getToken();
                    LoginRequest loginRequest = new LoginRequest(openId, token,
                            1, AccountManager.getExtraInfo(),
                            AccountManager.getExtraData());
                    loginRequest.migrateCode = migrateCode;

                    // The migration dialog closes before the request. A failure brings up the
                    // retry dialog through loginCallback.
                    if (isMigrating) {
                        if (migrateDialog != null) {
                            migrateDialog.dismissAllowingStateLoss();
                        }
                    }

                    doLogin(loginRequest);
                } else {
                    UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
                }
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields",
                "email,id,name,picture,gender,birthday,age_range,link,locale");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onFacebookLoginFailed(Exception exception) {
        // Only a toast and tracking run here, so any open migration dialog stays up for another
        // try.
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        EventTracker.trackLoginFailed(loginChannel, exception.getMessage());
    }

    @Override
    public void onFacebookLoginCancel() {
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        EventTracker.trackLoginFailed(loginChannel, "FB onFacebookLoginCancel");
    }

    @Override
    public void onGoogleLoginResult(GoogleSignInResult result) {
        // Success needs both a true isSuccess and a non-null account. The account id and ID token
        // go out with channel 2; every other case falls through to the failure toast.
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            if (account != null) {
                openId = account.getId();
                token = account.getIdToken();
                LoginRequest loginRequest = new LoginRequest(openId, token,
                        2, AccountManager.getExtraInfo(),
                        AccountManager.getExtraData());
                loginRequest.migrateCode = migrateCode;
                doLogin(loginRequest);
                return;
            }
        }

        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        EventTracker.trackLoginFailed(loginChannel, "Google onGoogleLoginResult isSuccess false");
    }

    @Override
    public void onGoogleConnectionFailed(ConnectionResult connectionResult) {
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        EventTracker.trackLoginFailed(loginChannel, "Google onGoogleConnectionFailed :" + connectionResult
                .getErrorMessage());
    }

    /**
     * Both branches share loginCallback; isMigrating only picks between migrateLogin and login.
     */
    private void doLogin(LoginRequest loginRequest) {
        showLoading(false);
        UIHelper.showToast(getResources().getString(R.string.loading));

        if (isMigrating) {
            LoginHelper.migrateLogin(LoginActivity.this, loginRequest, loginCallback);
        } else {
            LoginHelper.login(LoginActivity.this, loginRequest, loginCallback);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Playback starts only once the player is prepared, and looping keeps the background
        // running.
        mp.setLooping(true);
        binding.videoView.start();

    }

    private long lastBackPressTime = 0L;

    @Override
    public void onBackPressed() {
        if (fromVisitor) {
            super.onBackPressed();
            return;
        }

        // A second press within 2000 ms exits. For example, a press at 10000 followed by one at
        // 11500 differs by 1500 and exits; a press at 12500 differs by 2500, so it shows the toast
        // again and resets the time. The first press compares against 0, so it always shows the
        // toast.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            UIHelper.showToast(getString(R.string.click_again_exit));
        }
    }
}
