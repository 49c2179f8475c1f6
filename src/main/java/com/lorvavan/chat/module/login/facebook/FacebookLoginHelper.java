/*
 * Wraps the Facebook LoginManager. The constructor registers a callback on this helper's
 * callbackManager that passes success, cancel and error one-to-one to the listener. login then
 * opens the Facebook sign-in with profile and e-mail read permissions.
 */
package com.lorvavan.chat.module.login.facebook;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Signs in with Facebook. The host passes its onActivityResult to callbackManager; the outcome
 * reaches the listener.
 */
public final class FacebookLoginHelper {

    public interface FacebookLoginListener {
        void onFacebookLoginSuccess(LoginResult loginResult);

        void onFacebookLoginFailed(Exception exception);

        void onFacebookLoginCancel();
    }

    private final Activity activity;
    public final CallbackManager callbackManager = CallbackManager.Factory.create();

    /**
     * Registration happens here, so the listener is wired before login can be called; each helper
     * registers its own callbackManager.
     */
    public FacebookLoginHelper(Activity activity, final FacebookLoginListener listener) {
        this.activity = activity;
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                listener.onFacebookLoginSuccess(result);
            }

            @Override
            public void onCancel() {
                listener.onFacebookLoginCancel();
            }

            @Override
            public void onError(FacebookException error) {
                listener.onFacebookLoginFailed(error);
            }
        });
    }

    public void login() {
        // Read permissions only; the result arrives later through callbackManager, not as a return
        // value.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }
}
