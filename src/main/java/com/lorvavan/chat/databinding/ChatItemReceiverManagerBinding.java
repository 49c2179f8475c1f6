/*
 * Finds six views by id, plus the root layout taken from slot 0, when the binding is built, and
 * exposes all seven as final fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class ChatItemReceiverManagerBinding extends SimpleBinding {
    /**
     * Maps six ids to slots 1 to 6; nothing in this table maps to slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.detail_view, 3);
        sViewsWithIds.put(R.id.action_divider, 4);
        sViewsWithIds.put(R.id.action_layout, 5);
        sViewsWithIds.put(R.id.action_text, 6);
    }

    public final LinearLayout rootLayout;
    public final ImageView avatarView;
    public final LinearLayout contentView;
    public final TextView detailView;
    public final View actionDivider;
    public final LinearLayout actionLayout;
    public final TextView actionText;

    public ChatItemReceiverManagerBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChatItemReceiverManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is the only one read here that the id table does not fill, so rootLayout is
        // whatever mapBindings stores there for the root, and null if it stores nothing.
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatarView = (ImageView) bindings[1];
        this.contentView = (LinearLayout) bindings[2];
        this.detailView = (TextView) bindings[3];
        this.actionDivider = (View) bindings[4];
        this.actionLayout = (LinearLayout) bindings[5];
        this.actionText = (TextView) bindings[6];
    }
}
