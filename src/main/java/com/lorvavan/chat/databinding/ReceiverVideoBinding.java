/*
 * Looks up avatar and cover image views by id once, during subclass construction; setAtLeft merely
 * stores a flag.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jily.find.with.R;

public abstract class ReceiverVideoBinding extends SimpleBinding {
    /**
     * Each id maps to a slot in the array mapBindings fills; slot 0 is left unread.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
    }

    public final ImageView ivAvatar;
    public final ImageView ivCover;
    private boolean mAtLeft;

    protected ReceiverVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slots 1 and 2; the private constructor then casts each slot to ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ReceiverVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivCover = (ImageView) bindings[2];
    }

    public void setAtLeft(boolean atLeft) {
        this.mAtLeft = atLeft;
    }
}
