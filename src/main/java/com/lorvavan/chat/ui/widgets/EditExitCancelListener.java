package com.lorvavan.chat.ui.widgets;

import android.view.View;

public final class EditExitDialog$1 implements View.OnClickListener {
    final EditExitDialog dialog;

    public EditExitDialog$1(EditExitDialog this$0) {
        this.dialog = this$0;
    }

    /**
     * Only dismisses; no caller callback runs.
     */
    @Override
    public final void onClick(View v) {
        this.dialog.dismissDialog();
    }
}
