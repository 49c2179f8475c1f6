/*
 * Shows the signed-in anchor's status as text with a colored dot, read from AccountManager each
 * time updateStatus is called; nothing here refreshes it on its own.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import co.weldania.core.types.AnchorStatus;

import com.jily.find.with.R;
import com.lorvavan.chat.module.account.AccountManager;

/** The signed-in anchor's own status (online or offline) on the mine tab. */
public class AnchorStatusView extends android.widget.TextView {

    public AnchorStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateStatus() {
        // Every status other than AnchorStatus.offline counts as online.
        boolean online = AccountManager.getAnchorStatus() != AnchorStatus.offline;
        setText(online ? R.string.status_online : R.string.status_offline);
        // The dot goes on the start side, so it moves to the right in right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(online ? R.drawable.dot_green : R.drawable.dot_gray, 0, 0, 0);
    }
}
