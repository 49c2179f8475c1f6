/*
 * Completes the game-center binding. A static table maps view ids to slots, and the private
 * constructor casts the slots that mapBindings() fills into the parent's fields. The usual
 * dirty-flag cycle then runs with nothing to bind: invalidateAll() sets a single bit and requests
 * a pass, and executeBindings() only clears that bit again.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.game.WebViewSwipeRefreshLayout;
import com.lorvavan.chat.ui.widgets.EmptyView;

import ren.yale.android.cachewebviewlib.CacheWebView;

public final class FragmentGameCenterBindingImpl extends FragmentGameCenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot in the array that mapBindings() returns. For example,
        // R.id.game_center goes to slot 4, which the private constructor casts to the
        // CacheWebView. Slot 0 is cast to the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.game_center_header, 2);
        sViewsWithIds.put(R.id.view_root, 3);
        sViewsWithIds.put(R.id.game_center, 4);
        sViewsWithIds.put(R.id.view_empty, 5);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public FragmentGameCenterBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 6 covers slots 0 to 5 from the table above, so a slot number above 5 needs
        // this count raised as well.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FragmentGameCenterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (CacheWebView) os[4], (TextView) os[2], (Space) os[1], (EmptyView) os[5], (WebViewSwipeRefreshLayout) os[3]);
        mboundView0 = (LinearLayout) os[0];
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
        // Every id and value is accepted and the value is discarded, because this layout declares
        // no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
