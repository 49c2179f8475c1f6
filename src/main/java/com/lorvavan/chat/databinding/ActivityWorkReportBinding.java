/*
 * Resolves an index RecyclerView, a ViewPager and an EmptyView from the root at construction time
 * and keeps them as final fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.EmptyView;

public class ActivityWorkReportBinding extends SimpleBinding {
    /**
     * Built once per class load and read by every constructor call; it only tells mapBindings
     * which slot each id takes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.index_list, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    public final RecyclerView indexList;
    public final ViewPager viewPager;
    public final EmptyView emptyView;

    public ActivityWorkReportBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 3 are used, so 4 entries are allocated.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityWorkReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.indexList = (RecyclerView) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.emptyView = (EmptyView) bindings[3];
    }
}
