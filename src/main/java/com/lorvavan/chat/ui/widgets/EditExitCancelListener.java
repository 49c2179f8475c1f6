/*
 * Click handler for the edit-exit dialog's cancel button; it keeps the dialog it was built with
 * and closes it through dismissDialog.
 */
package com.lorvavan.chat.ui.widgets;

import android.view.View;

public final class EditExitCancelListener implements View.OnClickListener {
    final EditExitDialog dialog;

    public EditExitCancelListener(EditExitDialog exitDialog) {
        this.dialog = exitDialog;
    }

    /**
     * Only dismisses; no caller callback runs.
     */
    @Override
    public final void onClick(View v) {
        this.dialog.dismissDialog();
    }
}
