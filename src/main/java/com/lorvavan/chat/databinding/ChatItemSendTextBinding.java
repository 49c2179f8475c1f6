/*
 * Gives typed access to an outgoing text row's avatar, message text and MessageStateView, each
 * found by view id and cast once at construction.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.chat.content.MessageStateView;

public class ChatItemSendTextBinding extends SimpleBinding {
    /**
     * Slots run 1 to 3 in the order the fields are assigned below; a new view needs a new slot and
     * a larger array size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.message_state_view, 3);
    }

    public final ImageView avatarView;
    public final TextView messageText;
    public final MessageStateView messageStateView;

    public ChatItemSendTextBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the highest slot, 3, plus one, so every mapped slot fits and slot 0 stays
        // unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ChatItemSendTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.avatarView = (ImageView) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.messageStateView = (MessageStateView) bindings[3];
    }
}
