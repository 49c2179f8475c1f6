/*
 * Implements the list binding for a FrameLayout root that holds a recycler view and two
 * empty-state views. A three-entry id table places the views in slots 1 to 3, and the private
 * constructor casts them into the parent's fields. The binding cycle only sets and clears one
 * dirty bit, because the layout binds no variables.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.LikeShipEmptyView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

public final class RecyclerEmptyBindingImpl extends LikeListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from the parent's parameter order. R.id.orv is slot 1 but is passed
        // last as recyclerView, while slots 2 and 3 are passed first as emptyView and
        // likeShipEmptyView.
        sViewsWithIds.put(R.id.orv, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.likeShipEmptyView, 3);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    public RecyclerEmptyBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 4 covers the root at slot 0 plus the three mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerEmptyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (EmptyView) os[2], (LikeShipEmptyView) os[3], (OneRecyclerView) os[1]);
        mboundView0 = (FrameLayout) os[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, because nothing is bound.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
