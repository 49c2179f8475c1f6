/*
 * Binds the recent-pay entry of the conversation list: the base binding fills the row, and a tap
 * anywhere on the row opens the recent-pay user screen. Unlike ConversationItem, it never calls
 * the host listener, and long presses are not consumed.
 */
package com.lorvavan.chat.module.messages.converstions.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ItemRecentPayBinding;
import com.lorvavan.chat.module.messages.converstions.model.RecentPayConversation;
import com.lorvavan.chat.module.messages.listener.ConversationClickListener;
import com.lorvavan.chat.module.recentpay.RecentPayUserActivity;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

/**
 * Recent pay item UI
 */
public final class RecentPayItem extends BaseConversationItem {

  public RecentPayItem(ConversationClickListener host) {
    super(host);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_recent_pay;
  }

  @Override
  public int getVariableId() {
    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    bind((BindingViewHolder) holder, (RecentPayConversation) item);
  }

  @Override
  public void bindItem(BindingViewHolder holder, Object item) {
    bind(holder, (RecentPayConversation) item);
  }

  private void bind(BindingViewHolder<ItemRecentPayBinding> holder, RecentPayConversation entity) {
    super.bindItem(holder, entity);
    // The binder itself is the click listener, so the single onClick below serves every bound row.
    // It needs only the view's context, not the bound entity.
    holder.itemView.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    RecentPayUserActivity.start(view.getContext());
  }

  @Override
  public boolean onLongClick(View v) {
    // No long-click listener is registered in bind, so this is not called from the row.
    return false;
  }

}
