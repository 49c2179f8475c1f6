/*
 * Connects a match filter panel's close and confirm buttons to a MatchFilterView. setVariable with
 * id 2, or setFilterView directly, stores the view and sets dirty bit 0, and invalidateAll sets
 * bit 3. After requestRebind, executeBindings reads and clears these bits under the object lock
 * and then attaches the listeners. The two listener objects are created once, cached in fields and
 * repointed at the current view on each rebind, so their onClick forwards to the view that was
 * bound last.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.match.MatchFilterView;
import com.lorvavan.chat.ui.widgets.FlowLayout;
import com.lorvavan.chat.ui.widgets.rangeseekbar.RangeSeekBar;

public final class MatchFilterBindingImpl extends MatchFilterBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the filter container, and slots 1 and 2 are the close and confirm buttons. These
     * three have no id entry, so mapBindings finds them through binding tags, which the
     * constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached listener objects reused across rebinds; each keeps a reference to the filter view it
     * last received.
     */
    private FilterConfirmListener mFilterViewClickFilterConfirmAndroidViewViewOnClickListener;
    private FilterClosedListener mFilterViewClickFilterClosedAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ll_filter_head, 3);
        sViewsWithIds.put(R.id.flow_layout_language, 4);
        sViewsWithIds.put(R.id.tv_filter_start_age, 5);
        sViewsWithIds.put(R.id.tv_filter_end_age, 6);
        sViewsWithIds.put(R.id.seek_bar_filter_age, 7);
        sViewsWithIds.put(R.id.rg_filter_video, 8);
        sViewsWithIds.put(R.id.rb_video_all, 9);
        sViewsWithIds.put(R.id.rb_video_have_videos, 10);
        sViewsWithIds.put(R.id.rb_video_no_videos, 11);
    }

    public MatchFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MatchFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FlowLayout) bindings[4], (ImageView) bindings[1],
                (ImageView) bindings[2], (LinearLayout) bindings[0], (LinearLayout) bindings[3],
                (RadioButton) bindings[9], (RadioButton) bindings[10], (RadioButton) bindings[11],
                (RadioGroup) bindings[8], (RangeSeekBar) bindings[7], (TextView) bindings[6],
                (TextView) bindings[5]);
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.filterContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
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
        // Id 2 goes through setFilterView and so triggers a rebind. Ids 30 and 65 only store the
        // subtitle and title. Any other id returns false.
        if (2 == variableId) {
            setFilterView((MatchFilterView) variable);
        } else if (30 == variableId) {
            mSubtitle = (String) variable;
        } else if (65 != variableId) {
            return false;
        } else {
            mTitle = (String) variable;
        }
        return true;
    }

    @Override
    public final void setFilterView(MatchFilterView FilterView) {
        this.mFilterView = FilterView;
        synchronized (this) {
            // Bit 0 marks the filter view as changed. The lock pairs with executeBindings, which
            // reads and clears the flags while holding the same monitor.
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
        MatchFilterView FilterView = this.mFilterView;
        FilterClosedListener closeButtonListener = null;
        // Bit 0: filter view changed, bit 3: everything invalidated
        long listenerFlags = dirtyFlags & 9;
        FilterConfirmListener confirmButtonListener;
        FilterClosedListener cachedCloseListener;
        // Example: right after construction the flags are 8 and the filter view is null, so this
        // branch leaves both listeners null and the buttons get null click listeners. After
        // setFilterView(v) the flags are 1, and both cached listeners point at v.
        if (listenerFlags == 0 || FilterView == null) {
            confirmButtonListener = null;
        } else {
            confirmButtonListener = this.mFilterViewClickFilterConfirmAndroidViewViewOnClickListener;
            if (confirmButtonListener == null) {
                confirmButtonListener = new FilterConfirmListener();
                this.mFilterViewClickFilterConfirmAndroidViewViewOnClickListener = confirmButtonListener;
            }
            // Repointing the cached instance, rather than allocating a new one, keeps a single
            // listener object per button for the life of the binding.
            confirmButtonListener.filterView = FilterView;
            if (FilterView == null) {
                confirmButtonListener = null;
            }
            cachedCloseListener = this.mFilterViewClickFilterClosedAndroidViewViewOnClickListener;
            if (cachedCloseListener == null) {
                cachedCloseListener = new FilterClosedListener();
                this.mFilterViewClickFilterClosedAndroidViewViewOnClickListener = cachedCloseListener;
            }
            cachedCloseListener.filterView = FilterView;
            if (FilterView != null) {
                closeButtonListener = cachedCloseListener;
            }
        }
        // Listeners are reassigned only when bit 0 or bit 3 was dirty; a rebind with neither bit
        // set leaves the buttons' current listeners as they are.
        if (listenerFlags != 0) {
            // Going by the code, the close button gets the closed listener and the confirm button
            // gets the confirm listener.
            this.closeButton.setOnClickListener(closeButtonListener);
            this.confirmButton.setOnClickListener(confirmButtonListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards a click to clickFilterClosed on the view set by executeBindings; it is attached to
     * a button only while that view is non-null.
     */
    public static final class FilterClosedListener implements View.OnClickListener {
        MatchFilterView filterView;

        @Override
        public final void onClick(View arg0) {
            this.filterView.clickFilterClosed(arg0);
        }
    }

    /**
     * Follows the same pattern as FilterClosedListener but forwards to clickFilterConfirm.
     */
    public static final class FilterConfirmListener implements View.OnClickListener {
        MatchFilterView filterView;

        @Override
        public final void onClick(View arg0) {
            this.filterView.clickFilterConfirm(arg0);
        }
    }
}
