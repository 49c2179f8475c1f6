/*
 * Holder for time-line rows; each bind casts the item to String and passes it to its
 * TimeLineItemView.
 */
package com.lorvavan.chat.module.discovery.adapter;

import android.view.ViewGroup;

import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewHolder;

public final class TimeLineViewHolder extends OneRecyclerViewHolder {

    @Override
    public final void bind(int position, Object item) {
        // Items routed to this holder must be Strings, or the cast throws.
        String displayTime = (String) item;
        ((TimeLineItemView) itemView).bindData(displayTime);
    }

    public TimeLineViewHolder(ViewGroup parent) {
        super(new TimeLineItemView(parent.getContext()));
    }
}
