/*
 * Confirm handler for VisitorReminderDialog. It logs the confirm event, runs the wrapped listener
 * and only then dismisses the dialog, so the listener runs before the dialog closes.
 */
package com.lorvavan.chat.ui.widgets;

import android.view.View;

import com.lorvavan.chat.module.track.EventTracker;

public final class VisitorReminderConfirmListener implements View.OnClickListener {
    final View.OnClickListener listener;
    final VisitorReminderDialog dialog;

    public VisitorReminderConfirmListener(VisitorReminderDialog reminderDialog, View.OnClickListener onClickListener) {
        this.dialog = reminderDialog;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View v) {
        EventTracker.logEvent("event_details_visitor_dialog_confirm");
        this.listener.onClick(v);
        this.dialog.dismissDialog();
    }
}
