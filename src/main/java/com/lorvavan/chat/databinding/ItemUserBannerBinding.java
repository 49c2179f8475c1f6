/*
 * Binds a banner cell made of a main image and a video icon overlay, both found by id.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jily.find.with.R;

public class ItemUserBannerBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.video_icon, 2);
    }

    public final ImageView imageView;
    public final ImageView videoIcon;

    public ItemUserBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indexes 1 and 2. Slot 0 is never read, and a missing id leaves its
        // field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemUserBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.imageView = (ImageView) bindings[1];
        this.videoIcon = (ImageView) bindings[2];
    }
}
