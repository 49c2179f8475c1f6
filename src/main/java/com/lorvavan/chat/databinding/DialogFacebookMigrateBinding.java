/*
 * Gives typed access to a migration dialog's avatar image, name text and negative and positive
 * button texts, each found by view id when built.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class DialogFacebookMigrateBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 line up with the four casts in the private constructor, in the same order.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.btn_negative, 3);
        sViewsWithIds.put(R.id.btn_positive, 4);
    }

    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView btnNegative;
    public final TextView btnPositive;

    public DialogFacebookMigrateBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the highest slot, 4, plus one, so slot 0 is left unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogFacebookMigrateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivAvatar = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.btnNegative = (TextView) bindings[3];
        this.btnPositive = (TextView) bindings[4];
    }
}
