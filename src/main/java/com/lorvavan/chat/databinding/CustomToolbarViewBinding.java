/*
 * Exposes the TabLayout of a toolbar view, found by its id and cast when the binding is built.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jily.find.with.R;

public class CustomToolbarViewBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabs, 1);
    }

    public final TabLayout tabs;

    public CustomToolbarViewBinding(DataBindingComponent bindingComponent, View root) {
        // Only slot 1 is mapped, so size 2 is the smallest array that holds it; slot 0 stays
        // unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CustomToolbarViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tabs = (TabLayout) bindings[1];
    }
}
