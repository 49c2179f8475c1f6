/*
 * Maps a match searching layout into MatchSearchingBindingBase fields and binds no data.
 * setVariable accepts any id, executeBindings only clears the dirty flags, and onFieldChange
 * reports no change. The single dirty bit that invalidateAll sets makes hasPendingBindings true
 * until the first executeBindings runs.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.RippleBackground;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public final class MatchSearchingBindingImpl extends MatchSearchingBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 3. Slot 0, the ripple root, has no id entry and is found through its
     * binding tag, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_match_searching, 2);
        sViewsWithIds.put(R.id.tv_match_expand_range, 3);
    }

    public MatchSearchingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MatchSearchingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1],
                (RippleBackground) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        this.searchRipple.setTag(null);
        setRootTag(root);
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock pairs with invalidateAll and hasPendingBindings, which
        // write and read the same field while holding this object.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
