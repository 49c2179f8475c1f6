/*
 * Inflates the unblock confirmation layout into a BaseDialog and exposes its data binding
 * publicly, so callers can reach its views after creation.
 */
package com.lorvavan.chat.module.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.DialogUnblockBinding;
import com.lorvavan.chat.ui.widgets.BaseDialog;

/**
 * Asks to confirm unblocking a user; the caller wires confirmButton and cancelButton.
 */
public class UnblockDialog extends BaseDialog {
    public DialogUnblockBinding binding;

    public UnblockDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // binding is set only here, so it is null before this method runs. attachToParent is false
        // because the root view is returned rather than added.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_unblock, parent, false);
        return binding.getRoot();
    }
}
