/*
 * Binds a card layout rooted in a RevealFrameLayout, resolving eighteen views into the fields of
 * CardBaseBinding and keeping the root privately. No variables are accepted, so executeBindings
 * does work only on a full invalidation. It then gives the rounded image view in slot 1 a state
 * list animator built by StateAnimators. That happens on the first rebind after construction and
 * again after any later invalidateAll call.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.SwitchBox;
import com.lorvavan.chat.ui.widgets.circulareveal.widget.RevealFrameLayout;
import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorRoundedImageView;
import com.lorvavan.chat.utility.StateAnimators;

public final class MatchCardBinding extends CardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the id-mapped views in slots 2 to 18. Slot 1, the rounded image view, has no entry and
     * is found through its binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RevealFrameLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_mask, 4);
        sViewsWithIds.put(R.id.cv_avatar, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll_country, 7);
        sViewsWithIds.put(R.id.iv_country_flag, 8);
        sViewsWithIds.put(R.id.tv_country, 9);
        sViewsWithIds.put(R.id.tv_awaiting, 10);
        sViewsWithIds.put(R.id.tv_talent_title, 11);
        sViewsWithIds.put(R.id.tv_talent, 12);
        sViewsWithIds.put(R.id.cl_blur, 13);
        sViewsWithIds.put(R.id.tv_connecting_blur, 14);
        sViewsWithIds.put(R.id.sb_connecting_blur, 15);
        sViewsWithIds.put(R.id.tv_connecting, 16);
        sViewsWithIds.put(R.id.tv_action, 17);
        sViewsWithIds.put(R.id.iv_logo, 18);
    }

    public MatchCardBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root at 0, the tagged image view at 1 and the id-mapped views at 2
        // to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MatchCardBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Arguments follow the parameter order of CardBaseBinding, so slot numbers jump around:
        // slot 13 goes first and slot 1 fourth.
        super(bindingComponent, root, 0, (LinearLayout) bindings[13], (ConstraintLayout) bindings[2], (View) bindings[5], (StateAnimatorRoundedImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[18], (ImageView) bindings[4], (LinearLayout) bindings[7], (SwitchBox) bindings[15], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[11]);
        // The rounded image view's tag is cleared because that view was located by its tag, unlike
        // the id-mapped views.
        this.roundedImageView.setTag(null);
        this.rootLayout = (RevealFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and only invalidateAll sets it.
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
        // Returns true for every id and stores nothing, so no call here can set the 0x1 flag.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: construction sets 0x1, so the first executeBindings installs a fresh animator.
        // A later pass with flags 0 skips this step.
        if ((dirtyFlags & 0x1L) != 0) {
            this.roundedImageView.setStateListAnimatorCompat(StateAnimators.createStateListAnimator());
        }
    }

}
