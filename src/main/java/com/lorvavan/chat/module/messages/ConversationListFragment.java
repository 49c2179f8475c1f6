/*
 * Loads the conversations on an I/O thread and puts them in items, after the recent pay entry for
 * anchors. They are shown through an adapter that reads the same list. Chat events from the event
 * bus replace or add single rows, and a long press deletes a thread from the chat store and drops
 * its row. Every change ends in showItems, which re-sorts, refreshes the adapter and empty view,
 * and reports the unread total to the parent messages tab.
 */
package com.lorvavan.chat.module.messages;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;

import co.weldania.core.ChatCore;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.databinding.RefreshListBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.messages.converstions.adapter.ConversationAdapter;
import com.lorvavan.chat.module.messages.converstions.data.ConversationChangeListener;
import com.lorvavan.chat.module.messages.converstions.data.ConversationEventBus;
import com.lorvavan.chat.module.messages.converstions.data.ConversationLoader;
import com.lorvavan.chat.module.messages.converstions.data.ConversationUtils;
import com.lorvavan.chat.module.messages.converstions.model.Conversation;
import com.lorvavan.chat.module.messages.converstions.model.RecentPayConversation;
import com.lorvavan.chat.module.messages.listener.ConversationClickListener;
import com.lorvavan.chat.utility.AppLogger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list: read from the chat store, kept current by chat events, sorted with the
 * official and pay-help accounts first. Anchors also get the recent pay entry on top.
 */
public class ConversationListFragment extends BaseTabFragment<RefreshListBinding>
        implements ConversationClickListener, ConversationChangeListener {

    ConversationAdapter adapter;
    ConversationEventBus eventBus;
    /**
     * Holds Conversation and RecentPayConversation rows; the adapter gets this same list, so
     * changes show after notifyDataSetChanged.
     */
    final List<Object> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    public void initView() {
        adapter = new ConversationAdapter(this);
        adapter.items = items;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::load);
        eventBus = new ConversationEventBus();
        // Registered here and removed in onDestroyView, so events never reach this fragment while
        // it has no view.
        eventBus.addListener(this);
        load();
    }

    @Override
    public void onDestroyView() {
        eventBus.removeListener(this);
        super.onDestroyView();
    }

    void load() {
        new ConversationLoader().loadConversations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<Conversation>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(conversations -> {
                    // Refreshing stops on success and on error alike, so a failed pull-to-refresh
                    // doesn't spin forever.
                    binding.refreshLayout.setRefreshing(false);
                    // The list is rebuilt from scratch, so rows added earlier by events give way
                    // to what the loader returns.
                    items.clear();
                    if (AccountManager.isAnchor()) {
                        items.add(new RecentPayConversation());
                    }
                    items.addAll(conversations);
                    showItems();
                }, throwable -> {
                    binding.refreshLayout.setRefreshing(false);
                    AppLogger.log(throwable);
                });
    }

    void showItems() {
        ConversationUtils.sortWithRecentPayFirst(items);
        adapter.notifyDataSetChanged();
        binding.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // Only Conversation rows count; with rows of 2 and 3 unread the parent is told 5.
        int unread = 0;
        for (Object item : items) {
            if (item instanceof Conversation) {
                unread += ((Conversation) item).unreadCount;
            }
        }
        // Only a MessagesFragment parent is told; under any other parent the count goes nowhere.
        if (getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) getParentFragment()).onUnreadCountChanged(unread);
        }
    }

    @Override
    public void onThreadAdded(Conversation conversation) {
        // Added threads go through the update path, so a thread already listed is replaced instead
        // of shown twice.
        onThreadUpdated(conversation);
    }

    /**
     * Replaces the row of the same contact, or adds one.
     */
    @Override
    public void onThreadUpdated(Conversation conversation) {
        // Threads without a profile are skipped, so neither a new row nor a replacement appears
        // until an update brings one.
        if (conversation.userProfile == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // TextUtils.equals also matches two null ids, so entityId alone decides which row is
            // replaced.
            if (item instanceof Conversation && TextUtils.equals(((Conversation) item).entityId, conversation.entityId)) {
                items.set(i, conversation);
                showItems();
                return;
            }
        }
        items.add(conversation);
        showItems();
    }

    @Override
    public void onConversationClick(Conversation conversation) {
        MessageChatActivity.start(getContext(), conversation.entityId, "message");
    }

    /**
     * Offers deleting the conversation with its messages.
     */
    @Override
    public void onConversationLongClick(Conversation conversation, View anchor) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.getMenu().add(R.string.delete_conversation);
        menu.setOnMenuItemClickListener(menuItem -> {
            ChatCore.threads().deleteThread(conversation.getThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // Runs only after the chat store reports the deletion; a failed delete is
                        // logged and the row stays.
                        items.remove(conversation);
                        showItems();
                    }, AppLogger::log);
            return true;
        });
        menu.show();
    }
}
