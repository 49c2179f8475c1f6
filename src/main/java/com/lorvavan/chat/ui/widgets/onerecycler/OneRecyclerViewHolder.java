/*
 * Base row holder of a OneRecyclerView. It is built from a ready view or by inflating a layout
 * into the parent without attaching it, and bind fills it with the row's position and item.
 */
package com.lorvavan.chat.ui.widgets.onerecycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class OneRecyclerViewHolder extends RecyclerView.ViewHolder {

    public OneRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public OneRecyclerViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public abstract void bind(int position, Object data);
}
