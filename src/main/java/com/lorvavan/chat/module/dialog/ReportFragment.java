/*
 * Shows a list dialog of report reasons. On a pick it logs an event and sends the chosen reason's
 * text with the user's jid to the chat server, then toasts the outcome. The jid and source travel
 * in the fragment arguments so the dialog can be rebuilt from them.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import co.weldania.core.ChatCore;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.support.rx.RxUtils;

/** Reports a user: the reasons to pick from, the pick is sent to the chat server. */
public class ReportFragment extends DialogFragment {

    public static ReportFragment newInstance(String jid, String source) {
        Bundle args = new Bundle();
        args.putString("jid", jid);
        args.putString("source", source);
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String jid = getArguments().getString("jid");
        final String source = getArguments().getString("source");
        final String[] reasons = getResources().getStringArray(R.array.report_reasons);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.report_title)
                .setItems(reasons, (dialog, which) -> {
                    // The source is part of the event name; for example, source chat gives
                    // event_report_chat.
                    EventTracker.logEvent("event_report_" + source);
                    // Sends the reason text itself, not its index. The toasts use the application
                    // context because the item click has already closed the dialog by the time the
                    // result arrives.
                    RxUtils.subscribe(ChatCore.anchors().reportYou(jid, 0, reasons[which]),
                            () -> Toast.makeText(App.getInstance(), R.string.report_success, Toast.LENGTH_SHORT).show(),
                            throwable -> Toast.makeText(App.getInstance(), R.string.report_fail, Toast.LENGTH_SHORT).show());
                })
                .setNegativeButton(R.string.report_cancel, null)
                .create();
    }
}
