package com.lorvavan.chat.ui.widgets.onerecycler;

import android.view.ViewGroup;

/**
 * One row kind of a OneRecyclerView: the first callback that accepts an item builds its holder.
 */
public interface OneRecyclerAdapterCallback {

    OneRecyclerViewHolder createViewHolder(ViewGroup parent);

    boolean accepts(int position, Object data);
}
