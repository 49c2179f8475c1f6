/*
 * Task for the declined account-switch prompt: run does nothing, and the held LoginCallback is
 * never read.
 */
package com.lorvavan.chat.module.login;

final class NoOpRunnable implements Runnable {
    final LoginCallback loginCallback;

    NoOpRunnable(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void run() {
        // do nothing
    }
}
