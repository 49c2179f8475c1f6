/*
 * Binds a list layout rooted in a LinearLayout, resolving eight id-mapped views into
 * RecyclerBaseBinding and keeping the root privately. It accepts no variables and updates no view.
 * The constructor raises one dirty bit through invalidateAll and executeBindings only clears it,
 * so the binding reports no pending work after its first pass.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

public final class RecyclerEmptyBinding extends RecyclerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 follow the order of these entries; the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_tip, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.tv_below_hint, 4);
        sViewsWithIds.put(R.id.tv_head_hint, 5);
        sViewsWithIds.put(R.id.bottom_divider, 6);
        sViewsWithIds.put(R.id.orv, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
    }

    public RecyclerEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root plus eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecyclerEmptyBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Order follows RecyclerBaseBinding: divider from slot 6, empty view 8, container 2, list
        // 7, then the three hint texts 3, 4 and 5, and the title 1.
        super(bindingComponent, root, 0, (View) bindings[6], (EmptyView) bindings[8], (LinearLayout) bindings[2], (OneRecyclerView) bindings[7], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings, because invalidateAll
                // leaves 0x1 set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing, yet returns true for every id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
