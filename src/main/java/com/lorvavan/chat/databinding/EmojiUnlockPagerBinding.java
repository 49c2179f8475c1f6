/*
 * Binds a layout whose root FrameLayout holds a view pager, a circle indicator and an included
 * unlock layout, locating them through mapBindings and handing them to ViewPagerBindingBase. It
 * binds no expressions of its own: its dirty flags only record whether a pass is owed, and
 * invalidation, the pending check and execution are each forwarded to the included
 * emojiUnlockLayout so both bindings stay in step. Construction ends with invalidateAll, so the
 * first frame runs executeBindings.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jily.find.with.R;

public final class EmojiUnlockPagerBinding extends ViewPagerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so a pass is owed even before the constructor's
     * invalidateAll; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // The include found under the root (slot 0) gets slot 1 of the four-entry bindings array;
        // slots 2 and 3 are the pager and indicator, found by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_emoji_unlock"}, new int[]{1}, new int[]{R.layout.layout_emoji_unlock});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.ci_indicator, 3);
    }

    public EmojiUnlockPagerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array from the view tree before the private constructor casts
        // each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmojiUnlockPagerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (me.relex.circleindicator.CircleIndicator) bindings[3]
                , (EmojiUnlockViewModel) bindings[1]
                , (com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the binding tag mapBindings matched on the root; setRootTag then attaches this
        // binding to the root view instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; the included binding is invalidated as well so it
            // is also redrawn on the next pass.
            mDirtyFlags = 2;
        }
        emojiUnlockLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // the included unlock layout may still have pending work
        if (emojiUnlockLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the unlock model; any other local field id is ignored.
                return onChangeUnlockModel((EmojiUnlockViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUnlockModel(EmojiUnlockViewModel unlockModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change, which sets bit 0x1 and asks for a rebind by
            // returning true.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the included binding runs, so changes arriving during that
            // pass set fresh bits and schedule another.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emojiUnlockLayout);
    }
}
