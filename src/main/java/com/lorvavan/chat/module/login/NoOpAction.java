/*
 * RxJava completion action that does nothing; LoginHelper uses it to ignore the finished user
 * update.
 */
package com.lorvavan.chat.module.login;

import io.reactivex.functions.Action;

final class NoOpAction implements Action {

    @Override
    public void run() throws Exception {
        // do nothing
    }
}
