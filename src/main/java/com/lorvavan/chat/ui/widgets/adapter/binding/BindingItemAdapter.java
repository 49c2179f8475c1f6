package com.lorvavan.chat.ui.widgets.adapter.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Binder of one item class in a MultiTypeAdapter: inflates its data-binding layout and sets the
 * item as the layout's variable (getVariableId).
 */
public abstract class BindingItemAdapter<T, VDB extends ViewDataBinding> {

    /** Variable id of the bound item in the row layouts. */
    public static final int ITEM_VARIABLE_ID = 1;

    public abstract int getLayoutId();

    public int getVariableId() {
        return ITEM_VARIABLE_ID;
    }

    /** The view type of this binder's rows. */
    public int getItemViewType() {
        return getViewType();
    }

    /** The view type under the name the chat rows use. */
    public int getViewType() {
        return getLayoutId();
    }

    public BindingViewHolder<VDB> createItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        VDB binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        return new BindingViewHolder<>(binding);
    }

    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createItemViewHolder(inflater, parent);
    }

    public void bindItem(BindingViewHolder<VDB> holder, T item) {
        holder.binding.setVariable(getVariableId(), item);
        holder.binding.executePendingBindings();
    }

    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItem((BindingViewHolder<VDB>) holder, (T) item);
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }
}
