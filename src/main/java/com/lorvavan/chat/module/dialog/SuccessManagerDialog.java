/*
 * Creates a manager-message dialog that keeps the parent's icon, because getIconRes is not
 * overridden.
 */
package com.lorvavan.chat.module.dialog;

import android.content.Context;

import com.lorvavan.chat.module.live.fragment.ManagerDialog;

/**
 * Manager message of type "a2": a success notice.
 */
public class SuccessManagerDialog extends ManagerDialog {

    /**
     * Same construction as ManagerMessageDialog; the context is not stored.
     */
    public static ManagerDialog newInstance(Context context, String title, String content, String type) {
        SuccessManagerDialog dialog = new SuccessManagerDialog();
        dialog.setArguments(arguments(title, content, type));
        return dialog;
    }
}
