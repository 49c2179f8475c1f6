/*
 * Pulls an avatar ImageView, a content LinearLayout, title and message TextViews and a
 * MessageStateView out of an item's root view at construction, holding each in a final field.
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

public class ChatItemReceiverMatchTextBinding extends SimpleBinding {
    /**
     * Filled once when the class loads; five ids map to slots 1 to 5, matching the casts below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.message_text, 4);
        sViewsWithIds.put(R.id.message_state_view, 5);
    }

    public final ImageView avatarView;
    public final LinearLayout contentView;
    public final TextView titleText;
    public final TextView messageText;
    public final MessageStateView messageStateView;

    public ChatItemReceiverMatchTextBinding(DataBindingComponent bindingComponent, View root) {
        // The highest slot, 5, plus one gives 6; the null argument means no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChatItemReceiverMatchTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.avatarView = (ImageView) bindings[1];
        this.contentView = (LinearLayout) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.messageText = (TextView) bindings[4];
        // A layout whose message_state_view is not a MessageStateView fails here with
        // ClassCastException.
        this.messageStateView = (MessageStateView) bindings[5];
    }
}
