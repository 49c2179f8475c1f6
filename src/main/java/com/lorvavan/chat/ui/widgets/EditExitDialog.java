/*
 * Dialog whose content is the dialog_edit_exit layout, inflated through data binding in
 * onCreateView. The binding is public and stays null until onCreateView has run, so callers can
 * reach the views through it only after that.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.DialogEditExitBinding;

public final class EditExitDialog extends BaseDialog {
    public DialogEditExitBinding binding;

    public EditExitDialog(Context context) {
        super(context);
    }

    @Override
    protected final View onCreateView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_edit_exit, parent, false);
        return binding.getRoot();
    }
}
