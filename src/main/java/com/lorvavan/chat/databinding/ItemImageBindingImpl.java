/*
 * Binds the image item layout. One id-to-slot entry locates the image view, and the private
 * constructor casts it and the root FrameLayout into place. The dirty-flag cycle then runs with
 * nothing to bind.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jily.find.with.R;

public final class ItemImageBindingImpl extends ItemImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // R.id.image maps to slot 1, the ImageView passed to the parent. Slot 0 is the root, so
        // mapBindings() is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    public ItemImageBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (ImageView) os[1]);
        mboundView0 = (FrameLayout) os[0];
        // The root's tag is cleared before setRootTag() attaches this binding to the root view,
        // and only then does invalidateAll() schedule the first pass.
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets exactly one pending bit before calling requestRebind(). This layout has no variables, so
     * executeBindings() only clears that bit again.
     */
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

    /**
     * Nothing is bound here, so a pass only resets the flags to 0, and hasPendingBindings() then
     * returns false.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id and any value, null included, is accepted, and the value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding tracks no observable fields, so every change notification is reported as
        // not handled.
        return false;
    }

}
