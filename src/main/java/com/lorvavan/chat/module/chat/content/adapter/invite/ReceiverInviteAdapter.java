/*
 * Binds an incoming invite message. The base bind runs first, then the sender's avatar, which
 * opens their profile on tap, then the invite text. Taps on the content and long presses on the
 * bubble go to the shared item listener, when one is set.
 */
package com.lorvavan.chat.module.chat.content.adapter.invite;

import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ChatItemReceiverChatInviteBinding;
import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.content.adapter.ChatItemAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.item.ChatInviteItem;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

public class ReceiverInviteAdapter extends ChatItemAdapter<ChatInviteItem, ChatItemReceiverChatInviteBinding> {

    public ReceiverInviteAdapter(ChatAdapterHost host) {
        super(host);
    }

    @Override
    protected void bindHolder(BindingViewHolder<ChatItemReceiverChatInviteBinding> holder, ChatInviteItem item) {
        super.bindHolder(holder, item);
        bindAvatar(holder.binding.avatarView);
        holder.binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile(v.getContext());
            }
        });
        holder.binding.messageText.setText(item.text);
        holder.binding.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole row view rather than the tapped content view, so the listener
                // gets the same view for any tap on the content.
                if (listener != null) listener.onItemClick(item, holder.itemView);
            }
        });

        holder.binding.bubbleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(item, v);
                }
                // Returning false leaves the long press unconsumed, so the view's normal click
                // handling may still run when the finger lifts.
                return false;
            }
        });
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_chat_invite;
    }

}
