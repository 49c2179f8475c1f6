package com.lorvavan.chat.module.chat.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import co.weldania.core.dao.Message;

import com.jily.find.with.R;

import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * Send state next to an outgoing message: a sending marker while under way, hidden once sent, a
 * failed marker when it could not go out; a tap on the failed marker hands the item to the host
 * with this view, which sends it again.
 */
public class MessageStateView extends FrameLayout {

    /** Message states as the store keeps them: sending, then sent or failed. */
    public static final int STATE_SENDING = 1;
    public static final int STATE_SENT = 2;
    public static final int STATE_FAILED = 3;

    private final ImageView stateIcon;

    public MessageStateView(Context context) {
        this(context, null);
    }

    public MessageStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateIcon = new ImageView(context);
        addView(stateIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void updateMessageState(int state) {
        setVisibility(state == STATE_SENDING || state == STATE_FAILED ? View.VISIBLE : View.GONE);
        stateIcon.setImageResource(state == STATE_FAILED ? R.drawable.dot_red : R.drawable.dot_gray);
    }

    /**
     * Shows the state of the item's stored message; an item without one counts as sent.
     */
    public void updateMessageState(ChatMessageItem item, ChatAdapterHost host) {
        Message message = item.getMessage();
        updateMessageState(message == null || message.getStatus() == null ? STATE_SENT : message.getStatus());
        setOnClickListener(v -> host.onItemClick(item, v));
        setClickable(message != null && message.getStatus() != null && message.getStatus() == STATE_FAILED);
    }
}
