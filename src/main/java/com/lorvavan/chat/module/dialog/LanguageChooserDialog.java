package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.jily.find.with.R;

/**
 * A single-choice list of the greeting languages; choosing one tells the listener its key, its
 * name and its position, and closes the list. selectedIndex is the one checked when it opens.
 */
public class LanguageChooserDialog extends DialogFragment {
    public LanguageChooserListener listener;
    public int selectedIndex;

    public interface LanguageChooserListener {
        void onLanguageChosen(String language, String languageName, int position);
    }

    public static LanguageChooserDialog newInstance(Context context) {
        return new LanguageChooserDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] keys = getResources().getStringArray(R.array.greet_language_keys);
        final String[] names = getResources().getStringArray(R.array.greet_language_names);
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(names, selectedIndex, (dialog, which) -> {
                    dismiss();
                    if (listener != null) {
                        listener.onLanguageChosen(keys[which], names[which], which);
                    }
                })
                .create();
    }
}
