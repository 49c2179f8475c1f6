/*
 * Binds an album cell. The image, a selection marker and a status label are found by id, while the
 * cell's own frame is read from slot 0.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jily.find.with.R;

public class ItemCloudAlbumBinding extends SimpleBinding {
    /**
     * Fills slots 1 to 3 only. Slot 0 is absent from this table, yet the constructor reads it as
     * the root frame.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.select_view, 2);
        sViewsWithIds.put(R.id.status_text, 3);
    }

    public final FrameLayout itemRoot;
    public final ImageView image;
    public final ImageView selectView;
    public final TextView statusText;

    public ItemCloudAlbumBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemCloudAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // If mapBindings leaves this slot empty, the field becomes null rather than failing.
        this.itemRoot = (FrameLayout) bindings[0];
        this.image = (ImageView) bindings[1];
        this.selectView = (ImageView) bindings[2];
        this.statusText = (TextView) bindings[3];
    }
}
