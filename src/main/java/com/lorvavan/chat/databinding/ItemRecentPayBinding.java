/*
 * Binds a recent payment row whose only view field is a label found by id.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class ItemRecentPayBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.label, 1);
    }

    public final TextView label;

    public ItemRecentPayBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots fit index 1. If the layout lacks the label id, label stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemRecentPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.label = (TextView) bindings[1];
    }
}
