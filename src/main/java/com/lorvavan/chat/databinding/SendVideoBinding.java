/*
 * Finds avatar, cover and message state views by id during construction; setAvatarUrl keeps the
 * address and passes it straight to ImageBindingAdapter for the avatar.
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

public abstract class SendVideoBinding extends SimpleBinding {
    /**
     * Ids map to slots 1, 2 and 3 of the array mapBindings returns; slot 0 is left unread.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.message_state_view, 3);
    }

    public final ImageView ivAvatar;
    public final ImageView ivCover;
    public final MessageStateView messageStateView;
    private String mAvatarUrl;

    protected SendVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 fits slot 3; mapping in this(...) runs before super, letting the fields be final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SendVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivCover = (ImageView) bindings[2];
        this.messageStateView = (MessageStateView) bindings[3];
    }

    /**
     * The load happens in this call, not in a later binding pass, since executeBindings is empty.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        ImageBindingAdapter.loadImage(this.ivAvatar, avatarUrl);
    }
}
