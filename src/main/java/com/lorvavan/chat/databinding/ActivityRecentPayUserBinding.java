/*
 * Finds the single RecyclerView under a root view at construction and keeps it in a final field.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jily.find.with.R;

public class ActivityRecentPayUserBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public final RecyclerView recyclerView;

    public ActivityRecentPayUserBinding(DataBindingComponent bindingComponent, View root) {
        // One id at slot 1 gives an array of 2; if the layout lacks recycler_view, the field ends
        // up null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityRecentPayUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.recyclerView = (RecyclerView) bindings[1];
    }
}
