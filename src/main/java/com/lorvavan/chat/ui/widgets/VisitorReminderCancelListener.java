package com.lorvavan.chat.ui.widgets;

import android.view.View;

import com.lorvavan.chat.module.track.EventTracker;

public final class VisitorReminderDialog$2 implements View.OnClickListener {
    final VisitorReminderDialog dialog;

    public VisitorReminderDialog$2(VisitorReminderDialog this$0) {
        this.dialog = this$0;
    }

    /**
     * Logs the cancel and dismisses; no caller callback runs.
     */
    @Override
    public final void onClick(View v) {
        EventTracker.logEvent("event_details_visitor_dialog_cancel");
        this.dialog.dismissDialog();
    }
}
