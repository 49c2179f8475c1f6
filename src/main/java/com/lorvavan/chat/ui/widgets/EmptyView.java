package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jily.find.with.R;

/**
 * Shown in place of an empty or failed list. Status 0 no network, 1 no data, 2 request failed;
 * retry (hidden for "no data") calls the listener.
 */
public class EmptyView extends LinearLayout {

    private final TextView messageView;
    private final TextView retryView;
    /** Replaces the default text of the empty state (status 1), when set. */
    private CharSequence emptyText;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setTextColor(Color.GRAY);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView);
        retryView = new TextView(context);
        retryView.setText(R.string.retry);
        retryView.setTextColor(Color.parseColor("#FF4D7A"));
        retryView.setPadding(0, 24, 0, 24);
        addView(retryView);
    }

    public void setListener(OnClickListener listener) {
        retryView.setOnClickListener(listener);
    }

    /**
     * While data is shown, the view stays hidden and a visible page only gets a toast; otherwise
     * the view shows the status message.
     */
    public void showStatus(int status, boolean hasData, boolean showToast, boolean loading) {
        int message = loading ? R.string.loading : status == 0 ? R.string.error_no_network_des
                : status == 1 ? R.string.data_empty_tips : R.string.empty_request_failed;
        if (hasData) {
            setVisibility(GONE);
            if (showToast) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (status == 1 && !loading && emptyText != null) {
            messageView.setText(emptyText);
        } else {
            messageView.setText(message);
        }
        retryView.setVisibility(status == 1 || loading ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    public void setEmptyText(String text) {
        emptyText = text;
    }

    public void showNoNetWork() {
        showStatus(0, false, false, false);
    }

    public void showLoadFail() {
        showStatus(2, false, false, false);
    }

    public void showEmptyData() {
        showStatus(1, false, false, false);
    }

    public void hideRetry() {
        retryView.setVisibility(GONE);
    }
}
