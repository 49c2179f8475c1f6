/*
 * Builds toasts from the given context's application context rather than from the context itself,
 * either as plain text or placed with a caller-chosen gravity.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.widget.Toast;

/**
 * App toast: the text toast, or one placed with a gravity.
 */
public final class LBEToast {

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context.getApplicationContext(), resId, duration);
    }

    public static Toast makeGravityText(Context context, CharSequence text, int gravity, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        // Zero x and y offsets put the toast exactly where the gravity points.
        toast.setGravity(gravity, 0, 0);
        return toast;
    }
}
