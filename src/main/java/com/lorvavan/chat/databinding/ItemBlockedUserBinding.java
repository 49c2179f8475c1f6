/*
 * Row binding for a user: it finds an avatar image, a name text and an unblock text by id. setUser
 * writes the name and loads the avatar through ImageBindingAdapter.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.weldania.core.dao.User;
import com.jily.find.with.R;
import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemBlockedUserBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.unblock_button, 3);
    }

    public final ImageView avatar;
    public final TextView nameText;
    public final TextView unblockButton;
    private User mUser;

    public ItemBlockedUserBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are needed: the avatar goes to slot 1, the name to slot 2, and the unblock
        // text to slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemBlockedUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.avatar = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.unblockButton = (TextView) bindings[3];
    }

    /**
     * Both views are updated from the same user. A null user clears the name and passes a null URL
     * to loadImage. No click handler for unblockButton is set here, so callers attach their own.
     */
    public void setUser(User user) {
        this.mUser = user;
        this.nameText.setText(user == null ? null : user.getName());
        ImageBindingAdapter.loadImage(this.avatar, user == null ? null : user.getAvatarURL());
    }
}
