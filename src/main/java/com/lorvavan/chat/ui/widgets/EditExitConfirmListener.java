package com.lorvavan.chat.ui.widgets;

import android.view.View;

public final class EditExitDialog$2 implements View.OnClickListener {
    final EditExitDialog dialog;
    final View.OnClickListener listener;

    public EditExitDialog$2(EditExitDialog this$0, View.OnClickListener onClickListener) {
        this.dialog = this$0;
        this.listener = onClickListener;
    }

    /**
     * Dismisses first, then forwards the click. A null listener throws after the dialog is already
     * gone.
     */
    @Override
    public final void onClick(View v) {
        this.dialog.dismissDialog();
        this.listener.onClick(v);
    }
}
