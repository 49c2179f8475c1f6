/*
 * Base for list layouts that combine a OneRecyclerView with an EmptyView, a divider, a
 * LinearLayout container and four text views, all exposed as public final fields. It stores only
 * what the subclass finds and passes in, in the constructor's parameter order, and sets no
 * content.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

abstract public class RecyclerBaseBinding extends ViewDataBinding {
    public final View divider;
    public final EmptyView emptyView;
    public final LinearLayout container;
    public final OneRecyclerView recyclerView;
    public final TextView hintView;
    public final TextView belowHintView;
    public final TextView headHintView;
    public final TextView titleView;

    /**
     * Four TextView parameters sit side by side, so swapped arguments compile without error.
     * Subclasses must match each argument to its slot.
     */
    protected RecyclerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View divider, EmptyView emptyView, LinearLayout container, OneRecyclerView recyclerView, TextView hintView, TextView belowHintView, TextView headHintView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.emptyView = emptyView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.hintView = hintView;
        this.belowHintView = belowHintView;
        this.headHintView = headHintView;
        this.titleView = titleView;
    }

}
