/*
 * Binds a FrameLayout-rooted layout whose single id-mapped LinearLayout becomes the container
 * field of LinearBaseBinding. No variables are declared, so the binding keeps one dirty bit that
 * the constructor sets and executeBindings clears. No view is changed after construction.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jily.find.with.R;

public final class ContainerBinding extends LinearBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        // Slot 1 holds the LinearLayout; slot 0 is the root.
        sViewsWithIds.put(R.id.ll_container, 1);
    }

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the tag left on the root view; setRootTag then ties this binding to root.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id as handled, though nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

}
