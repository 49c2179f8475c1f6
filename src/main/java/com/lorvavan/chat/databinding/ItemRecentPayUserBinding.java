/*
 * Binds a recent payer row made of an avatar image and a name text, each found by id.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class ItemRecentPayUserBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    public final ImageView avatar;
    public final TextView name;

    public ItemRecentPayUserBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots fit indexes 1 and 2. A view of the wrong type under either id throws
        // ClassCastException in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemRecentPayUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.avatar = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
    }
}
