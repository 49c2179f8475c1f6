package com.lorvavan.chat.ui.widgets.onerecycler;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A row inflated from a data-binding layout; viewHolder is the holder handed to the list, and it
 * binds through this object's bind.
 */
public abstract class SingleItemViewHolder {
    public final ViewDataBinding mBinding;
    public final OneRecyclerViewHolder viewHolder;

    public SingleItemViewHolder(ViewGroup parent, int layoutId) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        viewHolder = new OneRecyclerViewHolder(mBinding.getRoot()) {
            @Override
            public void bind(int position, Object data) {
                SingleItemViewHolder.this.bind(position, data);
            }
        };
    }

    public abstract void bind(int position, Object data);
}
