/*
 * Binds one conversation row. It fills the time, name, avatar, last-message preview, VIP marks,
 * unread badge, price and gift views from a Conversation, and wires the row's click and long click
 * to the host listener. Both onBindViewHolder and bindItem lead to bind, which runs the base
 * binding first and then sets views by hand. The thread whose entity id matches the configured
 * official account, and the recharge service thread, get fixed names and icons instead of profile
 * data. When a row is recycled, its pending avatar image load is cleared.
 */
package com.lorvavan.chat.module.messages.converstions.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.weldania.xmpp.XMPPManager;

import com.bumptech.glide.Glide;
import com.jily.find.with.R;
import com.lbe.common.ContextHolder;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ItemConversationBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.TextMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.Type18MessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.Type300MessageItem;
import com.lorvavan.chat.module.chat.converter.ChatMessageConverter;
import com.lorvavan.chat.module.messages.converstions.model.Conversation;
import com.lorvavan.chat.module.messages.listener.ConversationClickListener;
import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.AgeUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Conversation item UI.
 */
public final class ConversationItem extends BaseConversationItem {

  /**
   * Read again from the chat config on every bind, so all isSameEntity checks within one bind
   * compare against the same id.
   */
  String officialAccountId;

  public ConversationItem(ConversationClickListener host) {
    super(host);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_conversation;
  }

  @Override
  public int getVariableId() {
    return 35;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    bind((BindingViewHolder) holder, (Conversation) item);
  }

  @Override
  public void bindItem(BindingViewHolder holder, Object item) {
    bind(holder, (Conversation) item);
  }

  private void bind(BindingViewHolder<ItemConversationBinding> holder, Conversation conversation) {
    // The base binder runs first, so the direct view setters below are applied after it.
    super.bindItem(holder, conversation);
    officialAccountId = co.weldania.core.ChatConfig.getInstance().getOfficialAccount();
    // The time shows only for a last message with a nonzero timestamp. Otherwise INVISIBLE keeps
    // the view's space in the layout, which GONE would not.
    if (conversation.lastMessageItem != null && conversation.lastMessageItem.getMessage() != null
        && conversation.lastMessageItem.time != 0L) {
      holder.binding.time.setVisibility(View.VISIBLE);
      String showTime = AgeUtils.formatTime(conversation.lastMessageItem.time, AgeUtils.TIME_FORMAT);
      holder.binding.time.setText(showTime);
    } else {
      holder.binding.time.setVisibility(View.INVISIBLE);
    }
    // The name width budget is the screen width minus 200dp of fixed space, or 216dp for VIP rows
    // (which also show vipIcon), minus the measured price text. Example on a 1080px screen at
    // density 3: a VIP row gives 1080 - 648 = 432px, and a price text measuring 30px leaves 402px.
    int maxTextWidth = UIHelper.getScreenWidth(App.getInstance());
    int extWidthDp = 200;
    if (conversation.userProfile != null && conversation.userProfile.isVip()) {
      extWidthDp += 16;
    }
    maxTextWidth -= DensityUtil.dp2px(extWidthDp);
    int priceTextWidth = 0;
    // Price width counts only when the price view will be shown, using the same rule as further
    // down: not the officialAccountId thread, and price >= 0.
    if (!isSameEntity(conversation, officialAccountId) && conversation.price >= 0) {
      String priceFormatText = String.valueOf(conversation.price);
      priceTextWidth = (int) holder.binding.price.getPaint().measureText(priceFormatText);
    }
    maxTextWidth -= priceTextWidth;
    holder.binding.name.setMaxWidth(maxTextWidth);
    // Branch order matters. A thread whose entity id equals officialAccountId is shown as the official
    // account, then the recharge service, and only then the profile.
    if (isSameEntity(conversation, officialAccountId)) {
      holder.binding.avatar.setImageResource(R.drawable.ic_office);
      holder.binding.name.setText(ContextHolder.appContext.getString(R.string.official));
    } else if (isSameEntity(conversation, XMPPManager.shared().getPayHelpServiceName())) {
      holder.binding.avatar.setImageResource(R.drawable.ic_recharge_service);
      holder.binding.name.setText(ContextHolder.appContext.getString(R.string.recharge_service_name));
    } else if (conversation.userProfile != null) {
      holder.binding.name.setText(conversation.userProfile.getName());
      ImageBindingAdapter.loadImage(holder.binding.avatar, conversation.userProfile.getAvatarUrl());
    } else {
      holder.binding.name.setText("");
      holder.binding.avatar.setImageResource(R.drawable.ic_empty_conversation);
    }
    // Uses the cached lastMessageItem and converts the thread's lastMessage only when nothing is
    // cached.
    if (conversation != null && conversation.getThread() != null) {
      ChatMessageItem messageItem = conversation.lastMessageItem;
      if (messageItem == null) {
        messageItem = ChatMessageConverter.convert(conversation.getThread().lastMessage());
      }
      if (messageItem == null) {
        holder.binding.lastMessage.setText("");
      } else {
        int itemType = messageItem.type.index;
        // Maps the message type index to a preview, and paired indexes share one label. Unlisted
        // types clear the preview, so a recycled row does not keep the previous one.
        switch (itemType) {
          case 11:
          case 12:
            // The casts in this switch assume the item's class matches its type index; a mismatch
            // throws ClassCastException.
            TextMessageItem textItem = (TextMessageItem) messageItem;
            holder.binding.lastMessage.setText(textItem.text);
            break;
          case 21:
          case 22:
            holder.binding.lastMessage.setText(ContextHolder.appContext.getString(R.string.voice_message));
            break;
          case 31:
          case 32:
            holder.binding.lastMessage.setText(ContextHolder.appContext.getString(R.string.video_message));
            break;
          case 41:
          case 42:
            holder.binding.lastMessage.setText(ContextHolder.appContext.getString(R.string.image_message));
            break;
          case 51:
          case 52:
            holder.binding.lastMessage.setText(ContextHolder.appContext.getString(R.string.short_video_message));
            break;
          case 61:
          case 62:
            holder.binding.lastMessage.setText(ContextHolder.appContext.getString(R.string.sticker_message));
            break;
          case 71:
          case 72:
            holder.binding.lastMessage.setText(ContextHolder.appContext.getString(R.string.gift_message));
            break;
          case 110:
          case 111:
            holder.binding.lastMessage.setText(ContextHolder.appContext.getString(R.string.invite_video_chat_message));
            break;
          case 401:
            Type18MessageItem type18Item = (Type18MessageItem) messageItem;
            holder.binding.lastMessage.setText(type18Item.content);
            break;
          case 501:
          case 502:
            holder.binding.lastMessage.setText(ContextHolder.appContext.getString(R.string.gift_demand_desc));
            break;
          case 601:
            Type300MessageItem type300Item = (Type300MessageItem) messageItem;
            holder.binding.lastMessage.setText(type300Item.text);
            break;
          default:
            holder.binding.lastMessage.setText("");
            break;
        }
      }
    }

    // The else branch restores the default name color, which a recycled VIP row would otherwise
    // keep.
    if (conversation.userProfile != null && conversation.userProfile.isVip()) {
      holder.binding.vipIcon.setVisibility(View.VISIBLE);
      holder.binding.name.setTextColor(ContextHolder.appContext.getResources().getColor(R.color.yellow_money));
    } else {
      holder.binding.vipIcon.setVisibility(View.GONE);
      holder.binding.name.setTextColor(ContextHolder.appContext.getResources().getColor(R.color.messageUserName));
    }

    // Counts above 99 show as "99+", and zero hides the badge.
    holder.binding.unreadCount.setText(conversation.unreadCount > 99 ? "99+" : String.valueOf(conversation.unreadCount));
    holder.binding.unreadCount.setVisibility(conversation.unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);

    // Rows other than the official account show price for any value of zero or more, and the gift
    // view only when the gift is positive. Example: price 0 shows "0", price -1 hides it, and gift
    // 0 hides the gift view even though its text is still set.
    if (isSameEntity(conversation, officialAccountId)) {
      holder.binding.price.setVisibility(View.GONE);
      holder.binding.giftCoins.setVisibility(View.GONE);
    } else {
      long price = conversation.price;
      holder.binding.price.setVisibility(price >= 0 ? View.VISIBLE : View.GONE);
      if (price >= 0) {
        holder.binding.price.setText(String.valueOf(price));
      }
      int gift = conversation.giftCoins;
      holder.binding.giftCoins.setVisibility(gift > 0 ? View.VISIBLE : View.GONE);
      holder.binding.giftCoins.setText(ContextHolder.appContext.getString(R.string.give_coins, String.valueOf(conversation.giftCoins)));
    }

    // A new listener is attached on every bind and captures this row's conversation. With a host
    // present, it notifies the host, then hides the badge and zeroes unreadCount on the
    // Conversation held by the binding, so the row stays cleared without a rebind. With a null
    // host, a click does nothing.
    holder.binding.container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (host != null) {
          host.onConversationClick(conversation);
          holder.binding.unreadCount.setVisibility(View.INVISIBLE);
          holder.binding.getConversation().unreadCount = 0;
        }
      }
    });

    holder.binding.container.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // No menu opens for a thread-less row or the officialAccountId thread. Returning false leaves
        // the long press unconsumed.
        if (host != null && conversation.getThread() != null) {
          if (!isSameEntity(conversation, officialAccountId)) {
            host.onConversationLongClick(conversation, holder.binding.anchor);
          }
        }
        return false;
      }
    });
  }

  /**
   * True only when the conversation has a thread whose entity id equals entityId. TextUtils.equals
   * treats two nulls as equal, so a null id matches a thread with a null entity id.
   */
  private static boolean isSameEntity(Conversation conversation, String entityId) {
    return conversation != null && conversation.getThread() != null
        && android.text.TextUtils.equals(conversation.getThread().getEntityID(), entityId);
  }

  /**
   * The binder-level handlers do nothing; row clicks go through the per-bind listeners set on
   * container.
   */
  @Override
  public void onClick(View view) {
  }

  @Override
  public boolean onLongClick(View v) {
    return false;
  }

  /**
   * Cancels any Glide request tied to the avatar so a late image cannot land in a reused row.
   * Exceptions from this cleanup are swallowed so that the base recycling still runs.
   */
  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    BindingViewHolder<ItemConversationBinding> bindingHolder =
        (BindingViewHolder<ItemConversationBinding>) holder;
    try {
      Glide.get(bindingHolder.binding.avatar.getContext())
          .getRequestManagerRetriever().get(bindingHolder.binding.avatar)
          .clear(bindingHolder.binding.avatar);
    } catch (Exception ignored) {
    }
    super.onViewRecycled(bindingHolder);
  }
}
