/*
 * Exposes a OneRecyclerView and an EmptyView, named statusView, that are found by id in the
 * inflated root.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

public class HotLayoutBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.status_view, 2);
    }

    public final OneRecyclerView recyclerView;
    public final EmptyView statusView;

    public HotLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 and 2 are read, so an array of 3 is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HotLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.recyclerView = (OneRecyclerView) bindings[1];
        // The field name differs from the EmptyView type; the layout id status_view is what
        // decides which slot this view gets.
        this.statusView = (EmptyView) bindings[2];
    }
}
