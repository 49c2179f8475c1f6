/*
 * Holds a list's rows in data, which its owner fills directly. Callbacks are asked in array order
 * whether they accept each item. The accepting callback's index is the view type and creates the
 * holder, while binding goes to the holder itself.
 */
package com.lorvavan.chat.ui.widgets.onerecycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a OneRecyclerView; the view type of an item is the index of the first callback that
 * accepts it.
 */
public class OneRecyclerAdapter extends RecyclerView.Adapter<OneRecyclerViewHolder> {

    public final List<Object> data = new ArrayList<>();
    private final OneRecyclerAdapterCallback[] callbacks;

    public OneRecyclerAdapter(OneRecyclerAdapterCallback[] callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        for (int i = 0; i < callbacks.length; i++) {
            // The first accepting callback wins, so a broad callback placed early hides the ones
            // after it.
            if (callbacks[i].accepts(position, item)) {
                return i;
            }
        }
        throw new IllegalStateException("no callback accepts item at " + position);
    }

    @Override
    public OneRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return callbacks[viewType].createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(OneRecyclerViewHolder holder, int position) {
        // The holder binds itself, so callbacks only choose and create.
        holder.bind(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
