package com.lorvavan.chat.module.live.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.jily.find.with.R;

/**
 * A message from the app's manager account (title, content, type) shown as a dialog that only its
 * button closes when not cancelable.
 */
public class ManagerDialog extends DialogFragment {

    protected static Bundle arguments(String title, String content, String type) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("type", type);
        return args;
    }

    protected int getIconRes() {
        return android.R.drawable.ic_dialog_info;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        return new AlertDialog.Builder(getActivity())
                .setIcon(getIconRes())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("content"))
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
