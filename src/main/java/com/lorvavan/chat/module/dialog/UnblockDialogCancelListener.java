/*
 * Click listener that closes the given UnblockDialog through dismissDialog, for use as its cancel
 * action.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

public final class UnblockDialogCancelListener implements View.OnClickListener {
    final UnblockDialog dialog;

    public UnblockDialogCancelListener(UnblockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
