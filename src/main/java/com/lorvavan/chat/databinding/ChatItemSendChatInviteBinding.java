/*
 * Binds an outgoing chat invite row: the constructor casts the avatar and text views by slot, and
 * setAvatarUrl loads an image into the avatar.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class ChatItemSendChatInviteBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.message_text, 2);
    }

    public final ImageView avatarView;
    public final TextView messageText;
    private String mAvatarUrl;

    public ChatItemSendChatInviteBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slots 1 and 2 from sViewsWithIds; slot 0 is left unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChatItemSendChatInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.avatarView = (ImageView) bindings[1];
        this.messageText = (TextView) bindings[2];
    }

    /**
     * Stores the URL, then hands it with avatarView to ImageBindingAdapter.loadImage; avatarView
     * is assigned in the constructor, so it is set on any constructed binding.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        ImageBindingAdapter.loadImage(this.avatarView, avatarUrl);
    }
}
