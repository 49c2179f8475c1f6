/*
 * Binds a video player layout rooted in a RelativeLayout onto VideoBaseBinding, resolving five
 * id-mapped views and keeping the root privately. It accepts no variables and sets no view
 * content, leaving playback and overlay state to whoever holds the public fields. Its only state
 * is the dirty bit that invalidateAll raises in the constructor and executeBindings clears.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.VideoView;

public final class VideoPlayerBinding extends VideoBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The video view takes slot 1 and the table layout slot 5. These numbers decide which array
     * entry each field receives.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.iv_mask, 2);
        sViewsWithIds.put(R.id.layer, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.hud_view, 5);
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slot 5 becomes tableLayout and slot 1 becomes videoView, reversing their slot order to
        // fit the VideoBaseBinding parameters.
        super(bindingComponent, root, 0, (TableLayout) bindings[5], (ImageView) bindings[2], (FrameLayout) bindings[3], (ProgressBar) bindings[4], (VideoView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
