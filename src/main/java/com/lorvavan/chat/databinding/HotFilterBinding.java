/*
 * Binds a filter panel and forwards its close and confirm clicks to a HotFilterView. The container
 * is taken from slot 0, and four children come from the id table. setFilterView then installs or
 * clears both click handlers.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.match.HotFilterView;
import com.lorvavan.chat.ui.widgets.FlowLayout;

public class HotFilterBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.filter_head, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.flow_language, 4);
    }

    public final LinearLayout filterContainer;
    public final LinearLayout filterHead;
    public final ImageView closeButton;
    public final TextView confirmButton;
    public final FlowLayout flowLanguage;
    private HotFilterView mFilterView;

    public HotFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HotFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // filterContainer is taken from slot 0 rather than from the id table, and the cast
        // requires a LinearLayout there.
        this.filterContainer = (LinearLayout) bindings[0];
        this.filterHead = (LinearLayout) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        this.confirmButton = (TextView) bindings[3];
        this.flowLanguage = (FlowLayout) bindings[4];
    }

    /**
     * Each lambda calls into the filterView parameter captured at this call, not into mFilterView.
     * Passing null removes both listeners, and a later call replaces both.
     */
    public void setFilterView(HotFilterView filterView) {
        this.mFilterView = filterView;
        this.closeButton.setOnClickListener(filterView == null ? null : v -> filterView.clickFilterClosed(v));
        this.confirmButton.setOnClickListener(filterView == null ? null : v -> filterView.clickFilterConfirm(v));
    }
}
