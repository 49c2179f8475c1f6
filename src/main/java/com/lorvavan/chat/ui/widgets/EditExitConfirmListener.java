/*
 * Click listener that first dismisses the given EditExitDialog and then forwards the same click to
 * the wrapped listener, which is called without a null check.
 */
package com.lorvavan.chat.ui.widgets;

import android.view.View;

public final class EditExitConfirmListener implements View.OnClickListener {
    final EditExitDialog dialog;
    final View.OnClickListener listener;

    public EditExitConfirmListener(EditExitDialog exitDialog, View.OnClickListener onClickListener) {
        this.dialog = exitDialog;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismissDialog();
        this.listener.onClick(v);
    }
}
