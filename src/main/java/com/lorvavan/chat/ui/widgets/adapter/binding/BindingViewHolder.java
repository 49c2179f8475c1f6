/*
 * Wraps a data binding as a row holder: the binding's root view becomes the row, and the binding
 * stays reachable for rebinding.
 */
package com.lorvavan.chat.ui.widgets.adapter.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final VDB binding;

    public BindingViewHolder(VDB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
