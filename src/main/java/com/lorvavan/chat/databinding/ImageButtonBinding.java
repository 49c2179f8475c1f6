/*
 * Binds an image button inside a FrameLayout to three values: an image resource, a visibility flag
 * and a size. Each setter stores its value in FrameBaseBinding, sets its own dirty bit and
 * requests a rebind. executeBindings then reads and clears the bits and pushes only the changed
 * values to the views, through BindingAdapters and setImageResource. Bit 0x8 stands for a full
 * invalidation and is part of every mask, so after invalidateAll all three values are applied in
 * one pass.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;

public final class ImageButtonBinding extends FrameBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, both slots, the frame and the button, are located through their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final AppCompatImageButton iconButton;

    /**
     * Bits: 0x1 image resource, 0x2 visible, 0x4 size, 0x8 full invalidation. The initial -1 marks
     * everything pending.
     */
    private long mDirtyFlags = -1;

    public ImageButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageButtonBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        // Tags are cleared after lookup so they do not stay on the views.
        this.container.setTag(null);
        this.iconButton = (AppCompatImageButton) bindings[1];
        this.iconButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Id 53 has no setter method and is handled inline; ids 28 and 27 go through setVisible
        // and setSize.
        if (53 == variableId) {
            // A null value throws NullPointerException on unboxing, and a non-Integer throws
            // ClassCastException, before any flag changes.
            this.imageResource = (int) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(53);
            super.requestRebind();
        } else if (28 == variableId) {
            setVisible((boolean) variable);
        } else if (27 == variableId) {
            setSize((int) variable);
        } else {
            // Unknown ids leave every field and flag untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(boolean ImageVisible) {
        this.visible = ImageVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSize(int ImageSize) {
        this.size = ImageSize;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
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
            // Flags are copied and cleared under the lock, so a value set during this pass raises
            // a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        int ImageRes = imageResource;
        boolean ImageVisible = visible;
        int ImageVer = 0;
        int padding = size;

        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (ImageVisible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Visible gives the container WRAP_CONTENT width and hidden gives MATCH_PARENT. For
            // example, setVisible(false) followed by a pass leaves flags 0x2, so only the
            // container width changes, to MATCH_PARENT.
            ImageVer = ImageVisible ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Mask 0xa is the visible bit plus full invalidation, the same test that computed the
        // width above.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setLayoutWidth(this.container, ImageVer);
        }
        // Size is applied as both the width and the height of the button. Example: setSize(48)
        // sets 0x4. Since 0x4 & 0xc is nonzero, both become 48, while 0x4 & 0xa and 0x4 & 0x9 are
        // zero, so the other two steps are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setLayoutWidth(this.iconButton, padding);
            BindingAdapters.setLayoutHeight(this.iconButton, padding);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs only on bit 0x1 or a full invalidation (0x8).
            this.iconButton.setImageResource(ImageRes);
        }
    }

}
