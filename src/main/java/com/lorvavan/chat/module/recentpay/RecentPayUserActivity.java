/*
 * Fetches the users who paid the signed-in account from ChatCore.anchors() and lists them with a
 * MultiTypeAdapter, in which PaidUserItem draws the PaidUser rows. The list is set once when the
 * request delivers, and the subscription ends when the activity is destroyed. A failure is only
 * logged and leaves the list empty. Tapping a row opens the message chat with that user.
 */
package com.lorvavan.chat.module.recentpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import co.weldania.core.ChatCore;
import co.weldania.core.types.PaidUser;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityRecentPayUserBinding;
import com.lorvavan.chat.databinding.ItemRecentPayUserBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingItemAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.AppLogger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The users who recently paid the signed-in anchor; a tap opens the chat with one.
 */
public class RecentPayUserActivity extends VideoChatActivity<ActivityRecentPayUserBinding> {

    MultiTypeAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, RecentPayUserActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recent_pay_user;
    }

    @Override
    public void initView() {
        // Starts empty; rows appear only after the request delivers.
        adapter = new MultiTypeAdapter(new ArrayList());
        adapter.register(PaidUser.class, new PaidUserItem());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Queries by the signed-in account's jid; bindUntilEvent stops delivery after DESTROY, and
        // errors go to AppLogger.
        ChatCore.anchors().getPaidUsers(AccountManager.getInstance().getSelfJid())
                .compose(this.<List<PaidUser>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(users -> adapter.setItems(new ArrayList<Object>(users)), AppLogger::log);
    }

    /**
     * Binds one PaidUser into item_recent_pay_user: its name, its avatar and a tap that opens the
     * chat tagged "recent_pay".
     */
    static final class PaidUserItem extends BindingItemAdapter<PaidUser, ItemRecentPayUserBinding> {

        @Override
        public int getLayoutId() {
            return R.layout.item_recent_pay_user;
        }

        @Override
        public void bindItem(BindingViewHolder<ItemRecentPayUserBinding> holder, PaidUser user) {
            holder.binding.name.setText(user.name);
            ImageBindingAdapter.loadImage(holder.binding.avatar, user.avatarUrl);
            holder.itemView.setOnClickListener(v -> MessageChatActivity.start(v.getContext(), user.jid, "recent_pay"));
        }
    }
}
