/*
 * Abstract binding that finds two texts, tvWatchMore and tvRecharge, by id. Subclasses call the
 * protected constructor, which runs mapBindings and hands the array to the private constructor.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public abstract class GuideRechargeBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_watch_more, 1);
        sViewsWithIds.put(R.id.tv_recharge, 2);
    }

    public final TextView tvWatchMore;
    public final TextView tvRecharge;

    protected GuideRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // The array has three slots. The id table is static in this class, so every subclass reads
        // the same table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GuideRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvWatchMore = (TextView) bindings[1];
        this.tvRecharge = (TextView) bindings[2];
    }
}
