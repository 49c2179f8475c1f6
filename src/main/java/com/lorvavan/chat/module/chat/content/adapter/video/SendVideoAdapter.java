/*
 * Binds a sent video message to its chat row. The current user's avatar, the message state and all
 * listeners are set at once, with no download and no cover loading in this class.
 */
package com.lorvavan.chat.module.chat.content.adapter.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.SendVideoBinding;
import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.content.adapter.ChatItemAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.item.VideoMessageItem;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

public class SendVideoAdapter extends ChatItemAdapter {

    public SendVideoAdapter(ChatAdapterHost host) {
        super(host);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_video;
    }

    @Override
    public final int getViewType() {
        // Returns 58, distinct from the other adapters' view types.
        return 58;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object data) {
        bindData(((BindingViewHolder<SendVideoBinding>) holder), (VideoMessageItem) data);
    }

    @Override
    public final void bindHolder(BindingViewHolder holder, Object data) {
        bindData((BindingViewHolder<SendVideoBinding>) holder, (VideoMessageItem) data);
    }

    private void bindData(BindingViewHolder<SendVideoBinding> holder, VideoMessageItem messageItem) {
        super.bindHolder(holder, messageItem);

        // The avatar comes from the signed-in user rather than from the message.
        holder.binding.setAvatarUrl(co.weldania.core.ChatCore.currentUser().getAvatarURL());
        holder.binding.messageStateView.updateMessageState(messageItem, host);


        // Listeners are replaced on every bind, so a recycled row never acts on its previous item.
        // Unlike the other adapters, the host gets the tapped cover view rather than itemView.
        holder.binding.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (host != null) {
                    host.onItemClick(messageItem, v);
                }
            }
        });

        holder.binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent rows use the sender avatar handler; the receiver adapters use
                // onReceiverAvatarClick.
                onSenderAvatarClick(v.getContext());
            }
        });

        holder.binding.ivCover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (host != null) {
                    host.onItemLongClick(messageItem, v);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

    }
}
