/*
 * Binds an outgoing invite message. After the base bind it sets the current user's avatar through
 * the binding and shows the invite text. Long presses on that text go to the item listener, and
 * the row adds no click handling of its own.
 */
package com.lorvavan.chat.module.chat.content.adapter.invite;

import android.view.View;

import co.weldania.core.ChatCore;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ChatItemSendChatInviteBinding;
import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.content.adapter.ChatItemAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.item.ChatInviteItem;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

public class SenderInviteAdapter extends ChatItemAdapter<ChatInviteItem, ChatItemSendChatInviteBinding> {

    public SenderInviteAdapter(ChatAdapterHost host) {
        super(host);
    }

    @Override
    protected void bindHolder(BindingViewHolder<ChatItemSendChatInviteBinding> holder, ChatInviteItem item) {
        super.bindHolder(holder, item);
        // The avatar is read from the signed-in user at each bind, so a changed avatar appears the
        // next time the row is bound.
        holder.binding.setAvatarUrl(ChatCore.currentUser().getAvatarURL());
        holder.binding.messageText.setText(item.text);
        holder.binding.messageText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(item, v);
                }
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
        return R.layout.chat_item_send_chat_invite;
    }

}
