/*
 * Binds the pull-to-refresh list layout onto RefreshListBaseBinding, using the root LinearLayout
 * itself as the container field instead of keeping a separate root reference. No variables exist,
 * so apart from clearing the root's tag and linking it, the binding's only state is a dirty bit
 * that the constructor sets and executeBindings clears.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.EmptyView;

public final class RefreshListBinding extends RefreshListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 come from these ids; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_hint, 1);
        sViewsWithIds.put(R.id.bottom_divider, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.recycle_view, 5);
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slot 0, the root, is passed as container, so container and the root view are the same
        // object.
        super(bindingComponent, root, 0, (View) bindings[2], (EmptyView) bindings[3], (LinearLayout) bindings[0], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[4], (TextView) bindings[1]);
        // Because of that, this clears the root's tag.
        this.container.setTag(null);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the bit is the whole pass.
            mDirtyFlags = 0;
        }
    }

}
