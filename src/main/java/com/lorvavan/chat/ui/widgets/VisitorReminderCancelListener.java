/*
 * Click handler for the visitor reminder dialog's cancel button. It logs a cancel event and then
 * closes the dialog given at construction through dismissDialog.
 */
package com.lorvavan.chat.ui.widgets;

import android.view.View;

import com.lorvavan.chat.module.track.EventTracker;

public final class VisitorReminderCancelListener implements View.OnClickListener {
    final VisitorReminderDialog dialog;

    public VisitorReminderCancelListener(VisitorReminderDialog reminderDialog) {
        this.dialog = reminderDialog;
    }

    /**
     * Logs the cancel and dismisses; no caller callback runs.
     */
    @Override
    public final void onClick(View v) {
        // Logs the event before dismissing, so it is recorded even if dismissDialog throws.
        EventTracker.logEvent("event_details_visitor_dialog_cancel");
        this.dialog.dismissDialog();
    }
}
