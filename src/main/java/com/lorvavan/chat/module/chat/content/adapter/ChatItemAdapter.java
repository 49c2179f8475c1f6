package com.lorvavan.chat.module.chat.content.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import co.weldania.core.ChatCore;

import com.jily.find.with.R;
import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingItemAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

/**
 * Base of the chat rows. host (also reachable as listener) gets the rows' taps; the contact is the
 * other side of the chat, whose avatar received rows show.
 */
public abstract class ChatItemAdapter<T, VDB extends ViewDataBinding> extends BindingItemAdapter<T, VDB> {

    protected final ChatAdapterHost host;
    protected final ChatAdapterHost listener;

    String contactJid;
    String contactAvatarUrl;

    public ChatItemAdapter(ChatAdapterHost host) {
        this.host = host;
        this.listener = host;
    }

    public void setContact(String jid, String avatarUrl) {
        contactJid = jid;
        contactAvatarUrl = avatarUrl;
    }

    /**
     * Base hook of the rows' binding; each row sets its own views. The item is kept on the item
     * view (chat_row_item), so a late download callback can tell whether its row still shows it.
     */
    protected void bindHolder(BindingViewHolder<VDB> holder, T item) {
        holder.itemView.setTag(R.id.chat_row_item, item);
    }

    @SuppressWarnings("unchecked")
    public void bind(RecyclerView.ViewHolder holder, Object item) {
        bindHolder((BindingViewHolder<VDB>) holder, (T) item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bind(holder, item);
    }

    @Override
    public abstract int getViewType();

    public abstract int getLayoutId();

    protected void bindAvatar(ImageView avatarView) {
        ImageBindingAdapter.loadImage(avatarView, contactAvatarUrl);
    }

    protected void openProfile(Context context) {
        UserDetailActivity.start(context, contactJid, "message", "message");
    }

    protected void onReceiverAvatarClick(Context context) {
        openProfile(context);
    }

    protected void onSenderAvatarClick(Context context) {
        UserDetailActivity.start(context, ChatCore.currentUser().getEntityID(), "message", "message");
    }
}
