/*
 * Finds two views of a layout by id once, at construction, and keeps them in public final fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.CustomToolbarView;

public class LikeFragmentBinding extends SimpleBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 goes unread.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public final CustomToolbarView tabLayout;
    public final ViewPager viewPager;

    public LikeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slots 1 and 2; mapping inside this(...) lets the final fields be set after
        // super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LikeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tabLayout = (CustomToolbarView) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
    }
}
