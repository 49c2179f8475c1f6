package com.lorvavan.chat.ui.widgets.adapter.binding;

import android.databinding.ViewDataBinding;

/**
 * The item binder under the name the conversation list uses.
 */
public abstract class BindingItemBinder<T, VDB extends ViewDataBinding> extends BindingItemAdapter<T, VDB> {

    /** Sets the item as the row layout's variable. */
    public void onBind(BindingViewHolder<VDB> holder, T item) {
        bindItem(holder, item);
    }
}
