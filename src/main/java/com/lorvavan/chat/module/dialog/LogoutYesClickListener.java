package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * "Yes" of the logout prompt: closes the dialog, then runs the logout.
 */
public final class LogoutYesClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Runnable action;

    public LogoutYesClickListener(Dialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }
}
