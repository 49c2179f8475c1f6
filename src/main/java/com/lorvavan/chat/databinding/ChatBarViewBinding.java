/*
 * Resolves a LikeButton, a chat TextView and a FrameLayout from the root view when the binding is
 * built; abstract with a protected constructor, so only subclasses instantiate it.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.like.LikeButton;

public abstract class ChatBarViewBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.follow_button, 1);
        sViewsWithIds.put(R.id.chat_text, 2);
        sViewsWithIds.put(R.id.scene_root, 3);
    }

    public final LikeButton followButton;
    public final TextView chatText;
    public final FrameLayout sceneRoot;

    protected ChatBarViewBinding(DataBindingComponent bindingComponent, View root) {
        // Ids take slots 1 to 3, so 4 entries are needed; the FrameLayout cast fails with
        // ClassCastException if scene_root is another view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ChatBarViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.followButton = (LikeButton) bindings[1];
        this.chatText = (TextView) bindings[2];
        this.sceneRoot = (FrameLayout) bindings[3];
    }
}
