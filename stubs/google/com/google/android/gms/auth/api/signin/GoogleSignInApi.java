// Stand-in for Google Sign-In (play-services-auth): the sign-in screen's intent and the reading of
// its result.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), SignInHubActivity.class);
    }

    /** A null or cancelled result reads as a failed sign-in without an account. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getIntExtra(SignInHubActivity.EXTRA_RESULT, Activity.RESULT_CANCELED) != Activity.RESULT_OK) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(SignInHubActivity.EXTRA_ID),
                data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN)));
    }
}
