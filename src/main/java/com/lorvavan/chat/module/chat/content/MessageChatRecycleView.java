/*
 * A plain RecyclerView subclass with the constructors for code and for layout inflation, so chat
 * layouts can declare it as their message list.
 */
package com.lorvavan.chat.module.chat.content;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.RecyclerView;

/**
 * The list of a chat thread's message rows.
 */
public class MessageChatRecycleView extends RecyclerView {

    public MessageChatRecycleView(Context context) {
        super(context);
    }

    public MessageChatRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
