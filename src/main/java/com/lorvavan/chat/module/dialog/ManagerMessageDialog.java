/*
 * Builds a manager-message dialog that differs from its parent only by showing the platform's
 * alert icon.
 */
package com.lorvavan.chat.module.dialog;

import android.content.Context;

import com.lorvavan.chat.module.live.fragment.ManagerDialog;

/**
 * Manager message of any type other than "a2": a warning notice.
 */
public class ManagerMessageDialog extends ManagerDialog {

    /**
     * Only title, content and type are stored, in the arguments built by the parent's helper, so
     * the dialog can be recreated from them.
     */
    public static ManagerDialog newInstance(Context context, String title, String content, String type) {
        ManagerMessageDialog dialog = new ManagerMessageDialog();
        dialog.setArguments(arguments(title, content, type));
        return dialog;
    }

    @Override
    protected int getIconRes() {
        return android.R.drawable.ic_dialog_alert;
    }
}
