/*
 * Binds an outgoing text row. It tags the item on the row, loads the current user's avatar, whose
 * tap opens the own profile, and fills the bubble with the converter's display text. The state
 * view beside the bubble shows sending or failed, and long presses go to the host. Its view type
 * 11 matches the SendText kind index.
 */
package com.lorvavan.chat.module.chat.content.adapter.text;

import android.view.View;

import co.weldania.core.ChatCore;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ChatItemSendTextBinding;
import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.content.adapter.ChatItemAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.converter.ChatMessageConverter;
import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

/**
 * Outgoing text row; sent messages without a row of their own show their display text here.
 */
public final class SendTextAdapter extends ChatItemAdapter<ChatMessageItem, ChatItemSendTextBinding> {

    public SendTextAdapter(ChatAdapterHost host) {
        super(host);
    }

    @Override
    protected void bindHolder(BindingViewHolder<ChatItemSendTextBinding> holder, ChatMessageItem item) {
        super.bindHolder(holder, item);
        ImageBindingAdapter.loadImage(holder.binding.avatarView, ChatCore.currentUser().getAvatarURL());
        holder.binding.avatarView.setOnClickListener(v -> onSenderAvatarClick(v.getContext()));
        holder.binding.messageText.setText(ChatMessageConverter.getDisplayText(item));
        // Shows the stored message's status. Only a failed message makes the view clickable, so a
        // tap hands the item to the host to send again.
        holder.binding.messageStateView.updateMessageState(item, host);
        holder.binding.messageText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(item, v);
                }
                // Returning false keeps the press unconsumed for the view's own long-press
                // handling.
                return false;
            }
        });
    }

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_text;
    }
}
