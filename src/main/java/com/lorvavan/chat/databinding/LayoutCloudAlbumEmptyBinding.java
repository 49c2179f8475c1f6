/*
 * Binds the layout shown when the album is empty. The root container is read from slot 0, and the
 * upload button is found by id.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class LayoutCloudAlbumEmptyBinding extends SimpleBinding {
    /**
     * Only the button is listed here; the root container is not mapped by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.upload_button, 1);
    }

    public final LinearLayout emptyView;
    public final TextView uploadButton;

    public LayoutCloudAlbumEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are used: index 0 for the container and index 1 for the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutCloudAlbumEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.emptyView = (LinearLayout) bindings[0];
        this.uploadButton = (TextView) bindings[1];
    }
}
