/*
 * Shows one chat thread in a RecyclerView backed by ChatListAdapter's items list, which this class
 * edits directly and then notifies. initView binds the header, footer and list, puts up a loading
 * row and asks ChatApi for the thread. showThread then loads the newest page through loadOlder,
 * and scrolling to the top asks for older pages. Two event streams, both bound to DESTROY, keep
 * the rows current: new messages are appended, and thread-detail updates rebind every row. The
 * adapter hands row taps back through ChatAdapterHost, where retries, media viewers, video calls
 * and deletion start.
 */
package com.lorvavan.chat.module.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.dao.sorter.MessageSorter;
import co.weldania.core.events.EventType;
import co.weldania.core.events.Event;
import co.weldania.core.types.AnchorVideoInfo;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ChatAnchorBinding;
import com.lorvavan.chat.databinding.ChatUserBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.chat.content.ChatListAdapter;
import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.chat.footer.ChatFooter;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.module.chat.content.MessageStateView;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.ChatInviteItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.PictureMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.VideoMessageItem;
import com.lorvavan.chat.module.chat.converter.ChatMessageConverter;
import com.lorvavan.chat.module.chat.data.ChatApi;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.module.mine.VideoActivity;
import com.lorvavan.chat.utility.AppLogger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * One chat thread: the messages with the contact, newest at the bottom, kept up to date from the
 * chat events. It opens on the newest page and loads older pages when the list reaches the top.
 * Opening it marks the thread read.
 */
public class MessageChatActivity extends VideoChatActivity<ViewDataBinding> implements ChatAdapterHost {

    /**
     * Intent extra keys. start writes all three, initView reads the user id, and onItemClick
     * passes root on to LiveActivity.
     */
    static final String EXTRA_USER_ID = "user_id";
    static final String EXTRA_SOURCE = "source";
    static final String EXTRA_ROOT = "root";

    /**
     * Messages per page. A page shorter than this ends paging, so a thread of 45 loads 20, 20,
     * then 5 and stops.
     */
    static final int PAGE_SIZE = 20;

    ChatListAdapter adapter;
    Thread thread;
    public MessageChatRecycleView recycleView;
    public MessageChatHeader chatHeader;
    public ChatFooter footer;
    /**
     * loadingOlder blocks a second page request while one is out; allLoaded stops requests once a
     * short page has come back.
     */
    boolean loadingOlder;
    boolean allLoaded;

    public static void start(Context context, String userId) {
        start(context, userId, null);
    }

    public static void start(Context context, String userId, String source) {
        start(context, userId, source, null);
    }

    /**
     * userId is the contact's jid; source and root name the screen the chat was opened from.
     */
    public static void start(Context context, String userId, String source, String root) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_ROOT, root);
        // Outside an Activity, such as from a Service or a receiver, startActivity needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Anchors and users get different layouts; initView tells them apart by the binding's
        // class, not by asking AccountManager again.
        return AccountManager.isAnchor() ? R.layout.fragment_message_anchor : R.layout.fragment_message_content;
    }

    @Override
    public void initView() {
        String userId = getIntent().getStringExtra(EXTRA_USER_ID);
        // Both branches fill the same fields, so later code never needs to know which layout is
        // up. Each footer is initialised with its own binding before it is stored.
        if (binding instanceof ChatAnchorBinding) {
            ChatAnchorBinding anchorBinding = (ChatAnchorBinding) binding;
            recycleView = anchorBinding.recycleView;
            chatHeader = anchorBinding.chatHeader;
            anchorBinding.chatFooter.init(anchorBinding);
            footer = anchorBinding.chatFooter;
        } else {
            ChatUserBinding userBinding = (ChatUserBinding) binding;
            recycleView = userBinding.recycleView;
            chatHeader = userBinding.chatHeader;
            userBinding.chatUserFooter.init(userBinding);
            footer = userBinding.chatUserFooter;
        }
        adapter = new ChatListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short thread's rows against the bottom edge.
        layoutManager.setStackFromEnd(true);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        // The LOADING placeholder shows until the thread arrives; showThread clears it.
        adapter.items.add(ChatListAdapter.LOADING);
        adapter.notifyDataSetChanged();

        ChatApi.getThread(userId)
                .compose(this.<Thread>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::showThread, throwable -> {
                    AppLogger.log(throwable);
                    // Without a thread there is nothing to show, so the placeholder is removed.
                    // thread stays null, which keeps the event filters and scroll loading from
                    // acting.
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                });

        // Only MessageAdded events for the open thread, with both thread and message set, pass;
        // events arriving before showThread sets thread are dropped.
        ChatCore.events().sourceOnMain()
                .compose(this.<Event>bindUntilEvent(ActivityEvent.DESTROY))
                .filter(Event.matchType(EventType.MessageAdded))
                .filter(event -> thread != null && event.thread != null && event.message != null
                        && thread.getId().equals(event.thread.getId()))
                .subscribe(event -> {
                    ChatMessageItem item = ChatMessageConverter.convert(event.message);
                    // A new message goes to the bottom and the list follows it. Since the screen
                    // is open, the message is marked read at once, and the footer hears of it
                    // last.
                    adapter.items.add(item);
                    adapter.notifyItemInserted(adapter.items.size() - 1);
                    recycleView.scrollToPosition(adapter.items.size() - 1);
                    markRead();
                    footer.onMessageAdded(event.message);
                }, AppLogger::log);

        // Send results (sent, failed) and deletions change the thread: the rows show the new states.
        ChatCore.events().sourceOnMain()
                .compose(this.<Event>bindUntilEvent(ActivityEvent.DESTROY))
                .filter(Event.matchType(EventType.ThreadDetailsUpdated))
                .filter(event -> thread != null && event.thread != null && thread.getId().equals(event.thread.getId()))
                .subscribe(event -> adapter.notifyItemRangeChanged(0, adapter.getItemCount()), AppLogger::log);

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is false once the list is at its top. onScrolled fires
                // many times there, and loadOlder's flags turn the repeats into no-ops.
                if (thread != null && !recyclerView.canScrollVertically(-1)) {
                    loadOlder();
                }
            }
        });
    }

    void showThread(Thread thread) {
        this.thread = thread;
        // The footer gets the thread before any page loads. The contact is the thread user whose
        // entity id matches the thread's own; if several match, the last wins, and if none match
        // the header is left as it is.
        footer.setThread(thread);
        for (User user : thread.getUsers()) {
            if (TextUtils.equals(user.getEntityID(), thread.getEntityID())) {
                chatHeader.setTitle(user.getName());
                adapter.setContact(user.getEntityID(), user.getAvatarURL());
            }
        }
        // The placeholder must go before loadOlder, which treats an empty list as the first load
        // and would otherwise read LOADING as the oldest message.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        loadOlder();
        markRead();
    }

    /**
     * Loads the page of messages before the oldest one shown, with the load row on top while it
     * waits; a short page means the thread's start is reached.
     */
    void loadOlder() {
        if (loadingOlder || allLoaded) {
            return;
        }
        loadingOlder = true;
        // On the first load no message is shown, so oldest is null. Otherwise the top row is a
        // real message, since a LOADING row sits there only while loadingOlder is true.
        boolean first = adapter.items.isEmpty();
        Message oldest = first ? null : ((ChatMessageItem) adapter.items.get(0)).getMessage();
        adapter.items.add(0, ChatListAdapter.LOADING);
        adapter.notifyItemInserted(0);
        ChatCore.threads().loadMoreMessagesForThread(oldest, PAGE_SIZE, thread)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<Message>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(messages -> {
                    // The loading row is removed, then each message is inserted at the top in
                    // turn, so the list's last element ends up highest: with messages A, B, C the
                    // rows read C, B, A above the old ones.
                    adapter.items.remove(0);
                    adapter.notifyItemRemoved(0);
                    for (Message message : messages) {
                        adapter.items.add(0, ChatMessageConverter.convert(message));
                    }
                    adapter.notifyItemRangeInserted(0, messages.size());
                    // Only the first non-empty page is scrolled to its last row; later pages are
                    // inserted without a scroll.
                    if (first && !adapter.items.isEmpty()) {
                        recycleView.scrollToPosition(adapter.items.size() - 1);
                    }
                    // A page of 20 keeps paging open; 19 or fewer, including 0, means the thread's
                    // start is reached.
                    allLoaded = messages.size() < PAGE_SIZE;
                    loadingOlder = false;
                }, AppLogger::log);
    }

    /**
     * Marks the thread's unread messages read and tells the conversation list.
     */
    void markRead() {
        boolean changed = false;
        // Each unread message is flagged and written back one by one; a thread with none unread
        // sends no event.
        for (Message message : thread.getMessagesWithOrder(MessageSorter.ORDER_TYPE_ASC)) {
            if (!message.wasRead()) {
                message.setIsRead(true);
                DaoCore.updateEntity(message);
                changed = true;
            }
        }
        if (changed) {
            // One threadDetailsUpdated event covers all the messages changed in this pass.
            ChatCore.events().source().onNext(Event.threadDetailsUpdated(thread));
        }
    }

    /** Picked pictures, videos and cloud pictures go to the footer that asked for them. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The footer gets every result after super, whatever the request code, and is left to pick
        // out its own.
        footer.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A tap on a failed message's state sends it again; picture taps open the picture, video taps
     * play the video, invite taps start a video chat with the contact.
     */
    @Override
    public void onItemClick(Object item, View view) {
        // The state view check comes first, so a tap on a message's state retries it whatever kind
        // of message it is.
        if (view instanceof MessageStateView) {
            Message message = ((ChatMessageItem) item).getMessage();
            // The row shows sending at once; when the send completes or fails, all rows are
            // rebound to show the message's new status.
            message.setStatus(MessageStateView.STATE_SENDING);
            adapter.notifyDataSetChanged();
            ChatCore.threads().sendMessage(message)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(adapter::notifyDataSetChanged, throwable -> adapter.notifyDataSetChanged());
        } else if (item instanceof PictureMessageItem) {
            PictureMessageItem picture = (PictureMessageItem) item;
            DisplayPictureActivity.start(this, view, "message_picture",
                    TextUtils.isEmpty(picture.localPath) ? picture.url : picture.localPath);
        } else if (item instanceof ChatInviteItem && thread != null) {
            // The contact is the thread's entity id, the same id showThread uses to find the
            // contact; root is passed through from the Intent that opened this chat.
            LiveActivity.start(this, thread.getEntityID(), "message", getIntent().getStringExtra(EXTRA_ROOT));
        } else if (item instanceof VideoMessageItem) {
            VideoMessageItem video = (VideoMessageItem) item;
            AnchorVideoInfo videoInfo = new AnchorVideoInfo();
            videoInfo.videoUrl = TextUtils.isEmpty(video.localPath) ? video.url : video.localPath;
            // A null thread passes a null entity id rather than blocking playback.
            VideoActivity.start(this, videoInfo, thread == null ? null : thread.getEntityID(), "message");
        }
    }

    /** A long press on a message offers deleting it from the chat and the store. */
    @Override
    public void onItemLongClick(Object item, View view) {
        Message message = item instanceof ChatMessageItem ? ((ChatMessageItem) item).getMessage() : null;
        // Only message rows can be deleted, and only once the thread is known; the loading row is
        // skipped.
        if (message == null || thread == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(this, view);
        menu.getMenu().add(R.string.delete_message);
        menu.setOnMenuItemClickListener(menuItem -> {
            ChatCore.threads().deleteMessage(thread, message)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(() -> {
                        // The position is looked up after the delete, since older pages inserted
                        // at the top may have shifted it; -1 means the row is already gone.
                        int position = adapter.items.indexOf(item);
                        if (position >= 0) {
                            adapter.items.remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                    }, AppLogger::log);
            return true;
        });
        menu.show();
    }
}
