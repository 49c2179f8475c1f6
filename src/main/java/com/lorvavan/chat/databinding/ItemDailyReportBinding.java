/*
 * Binds a report row made of a title layout, a title text and a value text. Each is found by id
 * and kept as a final field.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class ItemDailyReportBinding extends SimpleBinding {
    /**
     * Slots 1 to 3 here must match the indexes read in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
    }

    public final LinearLayout titleLayout;
    public final TextView tvTitle;
    public final TextView tvValue;

    public ItemDailyReportBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots keep index 3 in range; slot 0 is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemDailyReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleLayout = (LinearLayout) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvValue = (TextView) bindings[3];
    }
}
