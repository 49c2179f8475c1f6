/*
 * Finds the one ViewPager inside a root view at construction and exposes it as a final field.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jily.find.with.R;

public class ActivityViewPagerBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
    }

    public final ViewPager viewPager;

    public ActivityViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // The table's only slot is 1, so the array needs 2 entries; a layout without view_pager
        // leaves viewPager null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.viewPager = (ViewPager) bindings[1];
    }
}
