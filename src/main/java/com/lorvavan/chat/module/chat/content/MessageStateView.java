package com.lorvavan.chat.module.chat.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import co.weldania.core.dao.Message;

import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * Send state next to an outgoing message: a sending marker while under way, hidden once sent.
 */
public class MessageStateView extends FrameLayout {

    /** Message states as the store keeps them: sending, then sent. */
    public static final int STATE_SENDING = 1;
    public static final int STATE_SENT = 2;

    private final ImageView stateIcon;

    public MessageStateView(Context context) {
        this(context, null);
    }

    public MessageStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateIcon = new ImageView(context);
        stateIcon.setImageResource(android.R.drawable.stat_sys_upload);
        addView(stateIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void updateMessageState(int state) {
        setVisibility(state == STATE_SENDING ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the state of the item's stored message; an item without one counts as sent.
     */
    public void updateMessageState(ChatMessageItem item, ChatAdapterHost host) {
        Message message = item.getMessage();
        updateMessageState(message == null || message.getStatus() == null ? STATE_SENT : message.getStatus());
    }
}
