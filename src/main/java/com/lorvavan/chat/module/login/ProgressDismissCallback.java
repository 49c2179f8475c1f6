/*
 * Finishes the migrate-confirm step. On either outcome it hides the activity's loading indicator
 * first, then forwards success or the failure message to the callback held by the originating
 * LoginCallback.
 */
package com.lorvavan.chat.module.login;

import com.lorvavan.chat.module.api.ApiCallback;

final class ProgressDismissCallback implements ApiCallback<Void> {
    final MigrateConfirmRunnable runnable;

    ProgressDismissCallback(MigrateConfirmRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onFail(String msg) {
        runnable.loginCallback.activity.hideLoading();
        runnable.loginCallback.callback.onFail(msg);
    }

    @Override
    public void onSuccess(Void v) {
        runnable.loginCallback.activity.hideLoading();
        runnable.loginCallback.callback.onSuccess(null);
    }
}
