/*
 * Builds a GoogleApiClient with the Google sign-in API, asking for an ID token and the e-mail, and
 * launches the sign-in screen from login. Connection failures go straight to the listener. The
 * sign-in result itself goes through the host, which can reach the same listener through the
 * public field.
 */
package com.lorvavan.chat.module.login.google;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signs in with Google. The sign-in screen answers the host's onActivityResult with request code
 * 10; the host reads it with Auth.GoogleSignInApi and gives it to listener.
 */
public final class GoogleLoginHelper {

    public interface GoogleLoginListener {
        void onGoogleLoginResult(GoogleSignInResult result);

        void onGoogleConnectionFailed(ConnectionResult connectionResult);
    }

    public static final int REQUEST_SIGN_IN = 10;

    private final FragmentActivity activity;
    private final GoogleApiClient apiClient;
    public final GoogleLoginListener listener;

    public GoogleLoginHelper(FragmentActivity activity, final GoogleLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getPackageName())
                .requestEmail()
                .build();
        // enableAutoManage ties connecting and disconnecting the client to the activity's
        // lifecycle, so the host does not connect it before login.
        apiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        listener.onGoogleConnectionFailed(result);
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();
    }

    public void login() {
        // REQUEST_SIGN_IN lets the host tell this result apart from its other activity results.
        activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(apiClient), REQUEST_SIGN_IN);
    }
}
