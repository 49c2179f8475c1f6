/*
 * Holds a single text view created in the constructor; setTitle and getTitle pass straight through
 * to it.
 */
package com.lorvavan.chat.module.chat.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title bar of the chat screen showing the contact's name.
 */
public class MessageChatHeader extends FrameLayout {

    private final TextView titleView;

    public MessageChatHeader(Context context) {
        this(context, null);
    }

    public MessageChatHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        // The size is in sp, the unit setTextSize uses by default.
        titleView.setTextSize(18);
        // Wrapped content with centre gravity keeps the title centred in the bar whatever its
        // length.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }
}
