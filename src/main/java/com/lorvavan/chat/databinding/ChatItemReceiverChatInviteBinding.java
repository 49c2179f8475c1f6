/*
 * Finds an avatar ImageView, two LinearLayouts and a message TextView in an item's root view,
 * once, at construction, and keeps them as final fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class ChatItemReceiverChatInviteBinding extends SimpleBinding {
    /**
     * Static, so every instance reuses the one table built at class load; keys are view ids and
     * values are array slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.bubble_view, 3);
        sViewsWithIds.put(R.id.message_text, 4);
    }

    public final ImageView avatarView;
    public final LinearLayout contentView;
    public final LinearLayout bubbleView;
    public final TextView messageText;

    public ChatItemReceiverChatInviteBinding(DataBindingComponent bindingComponent, View root) {
        // Four ids at slots 1 to 4 need 5 entries; mapBindings is called inside this(...) so its
        // array exists before the private constructor sets the finals.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ChatItemReceiverChatInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.avatarView = (ImageView) bindings[1];
        this.contentView = (LinearLayout) bindings[2];
        this.bubbleView = (LinearLayout) bindings[3];
        this.messageText = (TextView) bindings[4];
    }
}
