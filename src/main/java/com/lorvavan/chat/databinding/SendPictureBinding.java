/*
 * Finds avatar, picture and message state views by id at construction; setAvatarUrl records the
 * address and loads it into the avatar at once, since SimpleBinding runs no deferred binding pass.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.module.chat.content.MessageStateView;
import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;

public abstract class SendPictureBinding extends SimpleBinding {
    /**
     * Slots 1 to 3 of the mapped array receive these three views; slot 0 is unread.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_picture, 2);
        sViewsWithIds.put(R.id.message_state_view, 3);
    }

    public final ImageView ivAvatar;
    public final ImageView ivPicture;
    public final MessageStateView messageStateView;
    private String mAvatarUrl;

    protected SendPictureBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is one past the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SendPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivPicture = (ImageView) bindings[2];
        this.messageStateView = (MessageStateView) bindings[3];
    }

    /**
     * Calls the adapter directly rather than marking a rebind, because executeBindings here does
     * nothing.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        ImageBindingAdapter.loadImage(this.ivAvatar, avatarUrl);
    }
}
