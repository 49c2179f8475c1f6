/*
 * Builds and shows an AlertDialog around the dialog_simple layout, with a message body and an OK
 * button and a cancel button.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jily.find.with.R;

public final class SimpleDialogs {
    public static void showMessage(Context context, String message, Runnable onOk, Runnable onCancel) {
        // A null okText keeps whatever text the layout gives the OK button.
        showDialog(context, message, null, onOk, onCancel);
    }

    public static void showDialog(Context context, String message, String okText, final Runnable onOk, final Runnable onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View layout = inflater.inflate(R.layout.dialog_simple, null);
        builder.setView(layout);
        // The dialog is created before the click listeners are attached so that each listener can
        // dismiss it.
        final AlertDialog dialog = builder.create();
        ((TextView) layout.findViewById(R.id.body)).setText(message);
        // Each button dismisses the dialog first and then runs its callback. Neither callback is
        // null-checked, so both must be supplied.
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
                onCancel.run();
            }
        });
        TextView confirmTextView = layout.findViewById(R.id.ok);
        if (okText != null) {
            confirmTextView.setText(okText);
        }
        confirmTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                dialog.dismiss();
                onOk.run();
            }
        });
        dialog.show();
    }
}
