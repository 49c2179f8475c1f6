/*
 * Dialog built from the dialog_reminder layout that logs a show event each time its view is
 * created. The binding is public and stays null until onCreateView has run; after that, callers
 * can reach its views through it.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.DialogReminderBinding;
import com.lorvavan.chat.module.track.EventTracker;

public final class VisitorReminderDialog extends BaseDialog {
    public DialogReminderBinding binding;

    public VisitorReminderDialog(Context context) {
        super(context);
    }

    @Override
    protected final View onCreateView(ViewGroup parent) {
        EventTracker.logEvent("event_details_visitor_dialog_show");
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_reminder, parent, false);
        return binding.getRoot();
    }
}
