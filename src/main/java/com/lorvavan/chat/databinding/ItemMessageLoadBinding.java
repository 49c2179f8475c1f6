/*
 * Binds a loading row that exposes only its progress bar, found by id and placed in slot 1.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jily.find.with.R;

public class ItemMessageLoadBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    public final ProgressBar progressBar;

    public ItemMessageLoadBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are requested: index 0 goes unused and index 1 holds the progress bar. A
        // layout without that id leaves progressBar null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemMessageLoadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.progressBar = (ProgressBar) bindings[1];
    }
}
