/*
 * Builds the coins binding from an inflated view tree and applies one layout-dependent setting, a
 * rotation of the save container. The constructor maps the views into a ten-slot array, hands them
 * to CoinsBindingBase, and calls invalidateAll, which marks the binding dirty and requests a
 * rebind. executeBindings later takes and clears the dirty flags and sets the rotation. No
 * variables are bound: setVariable accepts any id and onFieldChange reports no change.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;
import com.lorvavan.chat.utility.RtlUtils;

public final class CoinsBindingImpl extends CoinsBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the binding array. Slots 0 and 1, the root FrameLayout and the
     * save container, have no entry here, so mapBindings finds them through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists.
     * invalidateAll in the constructor then narrows the flags to bit 0.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.iv_coins, 3);
        sViewsWithIds.put(R.id.tv_coins, 4);
        sViewsWithIds.put(R.id.tv_vip, 5);
        sViewsWithIds.put(R.id.btn_purchase, 6);
        sViewsWithIds.put(R.id.save_count, 7);
        sViewsWithIds.put(R.id.save_tag, 8);
        sViewsWithIds.put(R.id.save_best, 9);
    }

    public CoinsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CoinsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StateAnimatorButton) bindings[6],
                (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[9],
                (TextView) bindings[7], (LinearLayout) bindings[1], (TextView) bindings[8],
                (TextView) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the binding tags on the tag-located views once mapping has found them.
        this.mboundView0.setTag(null);
        this.saveContainer.setTag(null);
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            if (RtlUtils.isRtl()) {
                dirtyFlags |= 4;
            } else {
                dirtyFlags |= 2;
            }
        }
        // Tilt direction of the save container follows the layout direction
        if ((dirtyFlags & 1) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            // Example: isRtl true gives 20 degrees and false gives -20. The SDK check keeps
            // setRotation, which exists from API level 11, from running on older builds.
            this.saveContainer.setRotation(RtlUtils.isRtl() ? 20 : -20);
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
