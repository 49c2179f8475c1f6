/*
 * Holds the chat's rows as a plain list of items and maps each item to one of twelve row adapters,
 * all built once with the same host so that taps reach the screen. rowFor chooses the row, and
 * getItemViewType turns it into its index in rows. onCreateViewHolder uses that index to build the
 * view, and onBindViewHolder uses the holder's type to bind the item. The list is public and is
 * changed by the screen, which must send the matching notify call itself.
 */
package com.lorvavan.chat.module.chat.content;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.content.adapter.ChatItemAdapter;
import com.lorvavan.chat.module.chat.content.adapter.invite.FreeInviteMessageAdapter;
import com.lorvavan.chat.module.chat.content.adapter.invite.ReceiverInviteAdapter;
import com.lorvavan.chat.module.chat.content.adapter.invite.SenderInviteAdapter;
import com.lorvavan.chat.module.chat.content.adapter.load.LoadMessageAdapter;
import com.lorvavan.chat.module.chat.content.adapter.manager.ManagerMessageAdapter;
import com.lorvavan.chat.module.chat.content.adapter.match.MatchTextAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.ChatInviteItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.FreeInviteItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.ManagerItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.MatchItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.PictureMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.VideoMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.picture.ReceiverPictureAdapter;
import com.lorvavan.chat.module.chat.content.adapter.picture.SendPictureAdapter;
import com.lorvavan.chat.module.chat.content.adapter.text.ReceiverTextAdapter;
import com.lorvavan.chat.module.chat.content.adapter.text.SendTextAdapter;
import com.lorvavan.chat.module.chat.content.adapter.video.ReceiverVideoAdapter;
import com.lorvavan.chat.module.chat.content.adapter.video.SendVideoAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rows of one chat. Each item picks its row by class and side; the RecyclerView view type is
 * the row's position in the row list, since several rows share a getViewType() value. The
 * LOADING item shows the loading row.
 */
public final class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A marker compared by identity; it is never a message, so rowFor checks for it before
     * casting.
     */
    public static final Object LOADING = new Object();

    /**
     * Holds LOADING or ChatMessageItem objects only; anything else fails the cast in rowFor.
     */
    public final List<Object> items = new ArrayList<>();

    private final LoadMessageAdapter load = new LoadMessageAdapter();
    private final FreeInviteMessageAdapter freeInvite;
    private final ReceiverInviteAdapter receiverInvite;
    private final SenderInviteAdapter senderInvite;
    private final ManagerMessageAdapter manager;
    private final MatchTextAdapter match;
    private final ReceiverPictureAdapter receiverPicture;
    private final SendPictureAdapter sendPicture;
    private final ReceiverVideoAdapter receiverVideo;
    private final SendVideoAdapter sendVideo;
    private final ReceiverTextAdapter receiverText;
    private final SendTextAdapter sendText;
    private final List<BindingItemAdapter> rows;

    public ChatListAdapter(ChatAdapterHost host) {
        freeInvite = new FreeInviteMessageAdapter(host);
        receiverInvite = new ReceiverInviteAdapter(host);
        senderInvite = new SenderInviteAdapter(host);
        manager = new ManagerMessageAdapter(host);
        match = new MatchTextAdapter(host);
        receiverPicture = new ReceiverPictureAdapter(host);
        sendPicture = new SendPictureAdapter(host);
        receiverVideo = new ReceiverVideoAdapter(host);
        sendVideo = new SendVideoAdapter(host);
        receiverText = new ReceiverTextAdapter(host);
        sendText = new SendTextAdapter(host);
        // The order here fixes the view types: load is 0, freeInvite 1, and so on through sendText
        // at 11. A new row must be added here too, or indexOf gives -1 and rows.get(-1) throws.
        rows = Arrays.asList(load, freeInvite, receiverInvite, senderInvite, manager, match,
                receiverPicture, sendPicture, receiverVideo, sendVideo, receiverText, sendText);
    }

    /** The chat's contact, shown by the received rows' avatars and profile taps. */
    public void setContact(String jid, String avatarUrl) {
        // Only rows that are ChatItemAdapter take a contact; the loading row and any others are
        // skipped.
        for (BindingItemAdapter row : rows) {
            if (row instanceof ChatItemAdapter) {
                ((ChatItemAdapter) row).setContact(jid, avatarUrl);
            }
        }
    }

    BindingItemAdapter rowFor(Object item) {
        if (item == LOADING) {
            return load;
        }
        // The instanceof checks run in order and the first match wins; whatever matches none, even
        // a message of an unknown kind, gets a text row.
        ChatMessageItem message = (ChatMessageItem) item;
        if (message instanceof FreeInviteItem) {
            return freeInvite;
        } else if (message instanceof ChatInviteItem) {
            // atLeft picks the received version of a row; otherwise the sent version is used.
            return message.atLeft ? receiverInvite : senderInvite;
        } else if (message instanceof ManagerItem) {
            return manager;
        } else if (message instanceof MatchItem) {
            return match;
        } else if (message instanceof PictureMessageItem) {
            return message.atLeft ? receiverPicture : sendPicture;
        } else if (message instanceof VideoMessageItem) {
            return message.atLeft ? receiverVideo : sendVideo;
        }
        return message.atLeft ? receiverText : sendText;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a sent picture item maps to sendPicture, index 7, so its view type is 7.
        return rows.indexOf(rowFor(items.get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is always an index into rows, since getItemViewType produced it.
        return rows.get(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row comes from the holder's own type rather than from rowFor, so each holder is
        // bound by the adapter that created it.
        rows.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
