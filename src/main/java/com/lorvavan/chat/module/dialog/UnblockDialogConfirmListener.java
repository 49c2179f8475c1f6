package com.lorvavan.chat.module.dialog;

import android.view.View;

/**
 * Runs the caller's unblock; the dialog stays up until the caller dismisses it on success.
 */
public final class UnblockDialogConfirmListener implements View.OnClickListener {
    final UnblockDialog dialog;
    final View.OnClickListener listener;

    public UnblockDialogConfirmListener(UnblockDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
