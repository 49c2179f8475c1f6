/*
 * Finds a SmartRefreshLayout, a RecyclerView and an EmptyView by id in the inflated root. It
 * exposes them as final fields, built from the array that mapBindings fills.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentRankDetailBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final EmptyView emptyView;

    public FragmentRankDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array of 4 covers slots 0 to 3, and only slots 1 to 3 are read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentRankDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast relies on the layout declaring that exact type, or a subclass of it, at the
        // mapped id.
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.emptyView = (EmptyView) bindings[3];
    }
}
