/*
 * Finds a close image, a RecyclerView and a text view by id once at construction and exposes them
 * as public final fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public abstract class VideoVipSubscribeDialogBinding extends SimpleBinding {
    /**
     * The three ids map to slots 1 to 3 of the array mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rv_skus, 2);
        sViewsWithIds.put(R.id.tv_link, 3);
    }

    public final ImageView ivClose;
    public final RecyclerView rvSkus;
    public final TextView tvLink;

    protected VideoVipSubscribeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is one past slot 3; computing the array in this(...) lets the fields be final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VideoVipSubscribeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivClose = (ImageView) bindings[1];
        this.rvSkus = (RecyclerView) bindings[2];
        this.tvLink = (TextView) bindings[3];
    }
}
