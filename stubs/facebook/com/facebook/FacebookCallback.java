// Stand-in for the Facebook SDK (com.facebook:facebook-login): the outcome of a sign-in.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
