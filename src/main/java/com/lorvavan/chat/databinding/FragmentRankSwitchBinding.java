/*
 * Exposes two texts, tvDaily and tvWeekly, and a ViewPager, all found by id. Nothing in this class
 * links the texts to the pager, so any switching between pages is done by callers.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class FragmentRankSwitchBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_daily, 1);
        sViewsWithIds.put(R.id.tv_weekly, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public final TextView tvDaily;
    public final TextView tvWeekly;
    public final ViewPager viewPager;

    public FragmentRankSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4: slots 1 and 2 hold the texts and slot 3 holds the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentRankSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvDaily = (TextView) bindings[1];
        this.tvWeekly = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
    }
}
