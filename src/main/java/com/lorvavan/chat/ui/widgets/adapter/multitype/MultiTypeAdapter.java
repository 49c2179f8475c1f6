/*
 * Picks a binder for each row by the item's class. Each register call appends a class and its
 * binder at the same index. getItemViewType returns the index of the first registered class the
 * item is an instance of, and that index then picks the binder that creates and binds the holder.
 * Classes are checked in registration order, so a superclass registered before a subclass takes
 * the subclass's items.
 */
package com.lorvavan.chat.ui.widgets.adapter.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvavan.chat.ui.widgets.adapter.binding.BindingItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are drawn by the binder registered for each item's class.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List items;
    public final int spanCount;
    /**
     * Parallel to binders: index i of both lists belongs to one registration, and that index is
     * the view type.
     */
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<BindingItemAdapter> binders = new ArrayList<>();

    public MultiTypeAdapter() {
        this(new ArrayList(), 1);
    }

    public MultiTypeAdapter(List items) {
        this(items, 1);
    }

    public MultiTypeAdapter(List items, int spanCount) {
        this.items = items;
        this.spanCount = spanCount;
    }

    public void register(Class<?> clazz, BindingItemAdapter binder) {
        classes.add(clazz);
        binders.add(binder);
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the list never asks for a type or a binding.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isInstance(item)) {
                return i;
            }
        }
        // An item whose class matches no registration fails here instead of being drawn with the
        // wrong binder.
        throw new IllegalStateException("no binder registered for " + item.getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A negative type has no binder, so such a holder is skipped.
        if (holder.getItemViewType() >= 0) {
            binders.get(holder.getItemViewType()).onViewRecycled(holder);
        }
    }
}
