package com.lorvavan.chat.module.live.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.view.Window;

/**
 * A dialog fragment whose subclasses inflate their own view and call setupDialogWindow() first:
 * no title, transparent window background so the layout draws its own card.
 */
public class BaseDialogFragment extends DialogFragment {

    protected void setupDialogWindow() {
        if (getDialog() == null) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    protected void initDialog() {
        setupDialogWindow();
    }
}
