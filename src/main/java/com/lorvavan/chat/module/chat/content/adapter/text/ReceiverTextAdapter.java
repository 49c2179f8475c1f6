/*
 * Binds an incoming text row. It tags the item on the row and shows the contact's avatar, whose
 * tap opens the contact's profile. The bubble shows the converter's display text, and long presses
 * go to the host. Its view type 12 matches the ReceivedText kind index.
 */
package com.lorvavan.chat.module.chat.content.adapter.text;

import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ChatItemReceiverTextBinding;
import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.content.adapter.ChatItemAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.converter.ChatMessageConverter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

/**
 * Incoming text row; received messages without a row of their own show their display text here.
 */
public final class ReceiverTextAdapter extends ChatItemAdapter<ChatMessageItem, ChatItemReceiverTextBinding> {

    public ReceiverTextAdapter(ChatAdapterHost host) {
        super(host);
    }

    @Override
    protected void bindHolder(BindingViewHolder<ChatItemReceiverTextBinding> holder, ChatMessageItem item) {
        super.bindHolder(holder, item);
        bindAvatar(holder.binding.avatarView);
        holder.binding.avatarView.setOnClickListener(v -> onReceiverAvatarClick(v.getContext()));
        // A call record or automatic message shows its text field; any other item gets its fixed
        // label or an empty string.
        holder.binding.messageText.setText(ChatMessageConverter.getDisplayText(item));
        holder.binding.messageText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(item, v);
                }
                // Returning false leaves the long press unconsumed, so the view's own long-press
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    public int getViewType() {
        return 12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_text;
    }
}
