/*
 * A title bar built in code, with a 48dp back button at the start and a centred title. By default,
 * back calls the hosting activity's onBackPressed. A listener set with setOnBackClickListener
 * takes its place.
 */
package com.lorvavan.chat.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title bar with a back button. Back finishes the hosting activity unless a listener is set.
 */
public class Toolbar extends FrameLayout {

    private final TextView backView;
    private final TextView titleView;
    /**
     * Null until set, which keeps the default back behaviour.
     */
    private OnClickListener backListener;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        backView = new TextView(context);
        backView.setText("<");
        backView.setTextSize(20);
        backView.setTextColor(Color.DKGRAY);
        backView.setGravity(Gravity.CENTER);
        // A 48dp square touch target, for example 96px at density 2.0, pinned to the start edge.
        addView(backView, new LayoutParams((int) (48 * density), (int) (48 * density), Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener, once set, fully replaces the default; the activity's back handling
                // is not called as well.
                if (backListener != null) {
                    // The else branch handles only a context that is an Activity itself; if it is
                    // a wrapper around one, back does nothing.
                    backListener.onClick(v);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
    }

    /**
     * Takes a string resource id, not text.
     */
    public void setTbTitle(int resId) {
        titleView.setText(resId);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backListener = listener;
    }
}
