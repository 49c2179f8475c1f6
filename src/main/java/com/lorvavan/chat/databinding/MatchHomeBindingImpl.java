/*
 * Binds a MatchFragment to a two-view layout so that a click on the text view switches the hosting
 * HomeActivity to its second page. setItem stores the fragment and sets dirty bit 0, and
 * invalidateAll sets bit 1. executeBindings clears the flags under the lock. When either bit was
 * set, it attaches a cached HomeNavigateListener pointed at the current fragment, or a null
 * listener when there is no fragment.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.match.MatchFragment;

public final class MatchHomeBindingImpl extends MatchHomeBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table. Both views, the root LinearLayout at slot 0 and the TextView at slot
     * 1, are found by their binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private HomeNavigateListener mItemClickHomeNavigateAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public MatchHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MatchHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // Only variable id 2 is accepted; every other id returns false and nothing is stored.
        if (2 != variableId) {
            return false;
        }
        setItem((MatchFragment) variable);
        return true;
    }

    @Override
    public final void setItem(MatchFragment Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MatchFragment Item = this.mItem;
        HomeNavigateListener navigateListener = null;
        // Masks bits 0 and 1. Example: after construction the flags are 2 and no item is set, so
        // the text view gets a null listener. After setItem(f) the flags are 1, and the text view
        // gets the listener bound to f.
        long listenerFlags = dirtyFlags & 3;
        if (!(listenerFlags == 0 || Item == null)) {
            HomeNavigateListener itemClickHomeNavigateAndroidViewViewOnClickListener = this.mItemClickHomeNavigateAndroidViewViewOnClickListener;
            if (itemClickHomeNavigateAndroidViewViewOnClickListener == null) {
                itemClickHomeNavigateAndroidViewViewOnClickListener = new HomeNavigateListener();
                this.mItemClickHomeNavigateAndroidViewViewOnClickListener = itemClickHomeNavigateAndroidViewViewOnClickListener;
            }
            itemClickHomeNavigateAndroidViewViewOnClickListener.item = Item;
            if (Item != null) {
                navigateListener = itemClickHomeNavigateAndroidViewViewOnClickListener;
            }
        }
        if (listenerFlags != 0) {
            this.mboundView1.setOnClickListener(navigateListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Navigates only when the fragment is attached to a HomeActivity; if the fragment is detached
     * or hosted by another activity, the click does nothing.
     */
    public static final class HomeNavigateListener implements View.OnClickListener {
        MatchFragment item;

        @Override
        public final void onClick(View arg0) {
            MatchFragment matchFragment = this.item;
            if (matchFragment.getActivity() != null && (matchFragment.getActivity() instanceof HomeActivity)) {
                HomeActivity activity = (HomeActivity) matchFragment.getActivity();
                // The pager and the bottom bar are both moved to index 1, so the visible page and
                // the checked tab agree.
                activity.binding.viewPager.selectPage(1);
                activity.binding.bottomBar.checkAt(1);
                activity.binding.viewPager.setCurrentItem(1, 0, 1);
            }
        }
    }
}
