package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * "No" of the logout prompt: closes the dialog, then runs the cancel action.
 */
public final class LogoutNoClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Runnable action;

    public LogoutNoClickListener(Dialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }
}
