/*
 * Binds PermissionItem rows into item_permission_status layouts for the multi-type adapter. Both
 * bind entry points funnel into bindItemView. That method attaches a click handler forwarding the
 * row to the OnPermissionClickListener supplied at construction, and disables the row's request
 * button once the row is granted. Both view-holder factories delegate to the base
 * createItemViewHolder.
 */
package com.lorvavan.chat.module.permission;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ItemPermissionStatusBinding;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingItemAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

public final class PermissionItemBinder extends BindingItemAdapter {

    /**
     * Receives row clicks; when null, clicks are ignored.
     */
    private OnPermissionClickListener dialog;

    public interface OnPermissionClickListener {
        void onPermissionClick(PermissionItem item);
    }

    public PermissionItemBinder(OnPermissionClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void bindItem(BindingViewHolder holder, Object item) {
        // The casts assume this binder is only registered for PermissionItem, as
        // PermissionDialog.initView does.
        bindItemView((BindingViewHolder<ItemPermissionStatusBinding>) holder, (PermissionItem) item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItemView((BindingViewHolder<ItemPermissionStatusBinding>) holder, (PermissionItem) item);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_permission_status;
    }

    @Override
    public final int getItemViewType() {
        return 71;
    }

    @Override
    public final BindingViewHolder<ItemPermissionStatusBinding> createItemViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return super.createItemViewHolder(inflater, viewGroup);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return super.createItemViewHolder(inflater, viewGroup);
    }


    private void bindItemView(BindingViewHolder<ItemPermissionStatusBinding> holder, PermissionItem item) {
        super.bindItem(holder, item);
        ItemPermissionStatusBinding itemPermissionStatusBinding = holder.binding;
        // A fresh click listener is bound on each bind, so a recycled holder always reports the
        // item it currently shows.
        itemPermissionStatusBinding.setVariable(22, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(item, view);
            }
        });
        // Granted rows get a disabled button; ungranted rows are re-enabled explicitly, because
        // recycled holders keep the previous row's enabled state.
        if (item.granted) {
            itemPermissionStatusBinding.btnRequest.setEnabled(false);
        } else {
            itemPermissionStatusBinding.btnRequest.setEnabled(true);
        }
    }

    private void onItemClick(PermissionItem item, View view) {
        if(dialog != null) {
            dialog.onPermissionClick(item);
        }
    }
}
