/*
 * Pulls a TabLayout and a ViewPager out of the inflated root by id and keeps them as final fields;
 * nothing here connects the two.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jily.find.with.R;

public class FragmentPagerBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are needed: tab_layout goes to slot 1, view_pager to slot 2, and slot 0 is
        // not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Both casts throw ClassCastException if the layout holds other view types at these ids.
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
    }
}
