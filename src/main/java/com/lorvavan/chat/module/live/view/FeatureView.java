package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavan.chat.utility.ResponseCallback;

/**
 * A bottom panel of the call screen (gifts, recharge, emojis, stickers, beauty, input). Hidden
 * until shown; hiding reports back through a callback so the next panel can open.
 */
public class FeatureView extends LinearLayout {

    public FeatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(View.GONE);
    }

    /** Returns false when the panel was already showing. */
    public boolean showPanel(ResponseCallback callback) {
        boolean shown = getVisibility() != View.VISIBLE;
        setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.onResponse(Boolean.TRUE);
        }
        return shown;
    }

    /** Returns false when the panel was not showing; the callback runs only when it hides. */
    public boolean hidePanel(boolean animate, ResponseCallback callback) {
        if (getVisibility() != View.VISIBLE) {
            return false;
        }
        setVisibility(View.GONE);
        if (callback != null) {
            callback.onResponse(Boolean.FALSE);
        }
        return true;
    }

    protected final android.widget.TextView addRow(CharSequence text, View.OnClickListener listener) {
        android.widget.TextView row = new android.widget.TextView(getContext());
        row.setText(text);
        row.setPadding(24, 16, 24, 16);
        row.setOnClickListener(listener);
        addView(row);
        return row;
    }
}
