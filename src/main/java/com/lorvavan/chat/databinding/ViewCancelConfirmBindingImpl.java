/*
 * Binds the cancel/confirm layout, whose root is a CardView. Two id entries put the cancel and
 * confirm views in slots 1 and 2, and the private constructor casts them in that order. The
 * dirty-flag cycle then runs with nothing to bind.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jily.find.with.R;

public final class ViewCancelConfirmBindingImpl extends ViewCancelConfirmBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_cancel, 1);
        sViewsWithIds.put(R.id.view_confirm, 2);
    }

    /**
     * Starts at -1 so that hasPendingBindings() reports pending work even before invalidateAll()
     * narrows it to the single bit 1.
     */
    private long mDirtyFlags = -1L;
    private final CardView mboundView0;

    public ViewCancelConfirmBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots are used: the root at 0 and the two text views. The cast of slot 0 throws
        // ClassCastException if the layout's root is not a CardView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ViewCancelConfirmBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (TextView) os[1], (TextView) os[2]);
        mboundView0 = (CardView) os[0];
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
        // A pass only zeroes the flags, so after any pass hasPendingBindings() returns false until
        // invalidateAll() is called again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
