/*
 * Finds the toolbar and the list view under a root view once, while the binding is built, and
 * keeps them in final fields for callers.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.Toolbar;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

public class ActivityListBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.list_view, 2);
    }

    public final Toolbar toolbar;
    public final OneRecyclerView listView;

    public ActivityListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs inside the this(...) arguments because the finals can only be set once
        // the lookup is done; size 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
        this.listView = (OneRecyclerView) bindings[2];
    }
}
