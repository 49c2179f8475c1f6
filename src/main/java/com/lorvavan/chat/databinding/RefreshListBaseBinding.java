/*
 * Base for a pull-to-refresh list layout: a SwipeRefreshLayout around a RecyclerView, with an
 * EmptyView, a divider, a LinearLayout container and a hint text. Each is a public final field,
 * set once by the subclass constructor and never replaced.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.EmptyView;

abstract public class RefreshListBaseBinding extends ViewDataBinding {
    public final View divider;
    public final EmptyView emptyView;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView hintView;

    /**
     * Only stores the six views. A null argument is kept as is and shows up only when a caller
     * later uses that field.
     */
    protected RefreshListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View divider, EmptyView emptyView, LinearLayout container, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView hintView) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.emptyView = emptyView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.hintView = hintView;
    }

}
