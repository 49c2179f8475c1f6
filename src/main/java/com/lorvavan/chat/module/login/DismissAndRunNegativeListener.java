/*
 * Click listener that dismisses the given dialog and then runs the task. LoginCallback attaches it
 * to the prompt's "no" button with a task that does nothing.
 */
package com.lorvavan.chat.module.login;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DismissAndRunNegativeListener implements View.OnClickListener {
    final AlertDialog dialog;
    final Runnable runnable;

    DismissAndRunNegativeListener(AlertDialog dialog, Runnable runnable) {
        this.dialog = dialog;
        this.runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        runnable.run();
    }
}
