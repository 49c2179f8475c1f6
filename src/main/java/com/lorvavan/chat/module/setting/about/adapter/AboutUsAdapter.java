/*
 * Shows a list of strings as AboutUsViewHolder rows and reports the tapped row's position to an
 * optional listener.
 */
package com.lorvavan.chat.module.setting.about.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsViewHolder> {

    /**
     * May stay null, in which case taps are ignored.
     */
    public AboutUsViewHolder.OnItemClickListener listener;
    private final List<String> items = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list and redraws every row; a null argument throws
     * from addAll.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public AboutUsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AboutUsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final AboutUsViewHolder holder, int position) {
        holder.titleView.setText(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the row is tapped, not when it is bound, so it
                    // reflects any moves since binding.
                    listener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
