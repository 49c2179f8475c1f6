/*
 * Full-screen upload progress dialog whose text updateProgress fills in. The AlertDialog and its
 * dialog_progress binding are built once in the constructor. After that, show, hide and
 * updateProgress can be called repeatedly, and release ends the dialog's use by dropping it.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.DialogProgressBinding;

public final class UploadProgressDialog {
    protected AlertDialog dialog;
    protected Context context;
    protected DialogProgressBinding binding;

    public UploadProgressDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_progress, null, false);
        binding.cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Consumes the click so it does nothing
            }
        });
        dialog.setView(binding.getRoot());
    }

    public final void show(boolean cancelable) {
        try {
            // Does nothing while the dialog is already showing or after release has cleared it.
            if (dialog != null && !dialog.isShowing()) {
                dialog.setCancelable(cancelable);
                dialog.show();
                // Attributes are copied from the window after show; setting width and height to -1
                // (MATCH_PARENT) makes the dialog fill its window.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                params.width = -1;
                params.height = -1;
                dialog.getWindow().setAttributes(params);
                dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                // A ColorDrawable with its default color 0 is transparent, so only the layout's
                // own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            }
        } catch (Exception e) {
        }
    }

    public final void updateProgress(int progress) {
        if (!(context == null || binding == null || binding.progressText == null)) {
            binding.progressText.setVisibility(View.VISIBLE);
            // The progress is passed as a string into the upload_progress format; for example, 42
            // is inserted as "42".
            String content = context.getString(R.string.upload_progress, new Object[]{String.valueOf(progress)});
            binding.progressText.setText(content);
        }
    }

    public final void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (!(binding == null || binding.progressText == null)) {
            // The text is hidden again, so after the next show it stays hidden until
            // updateProgress runs.
            binding.progressText.setVisibility(View.GONE);
        }
    }

    public final void release() {
        hide();
        // After this, show does nothing, while updateProgress still updates the binding.
        dialog = null;
    }
}
