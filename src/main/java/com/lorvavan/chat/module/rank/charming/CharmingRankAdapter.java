/*
 * Binds RankItem rows into item_charm_rank views and passes each tapped item to the
 * RankItemListener. The rankType fixed at construction picks which charm count every row shows.
 * The place shown is the item's own rank, not its row position.
 */
package com.lorvavan.chat.module.rank.charming;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ItemCharmRankBinding;
import com.lorvavan.chat.module.rank.RankItem;
import com.lorvavan.chat.module.rank.listener.RankItemListener;
import com.lorvavan.chat.utility.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a charm ranking: place, avatar, name and the daily (rankType 2) or weekly (3) charms.
 * A tap goes to the listener.
 */
public class CharmingRankAdapter extends RecyclerView.Adapter<CharmingRankAdapter.Holder> {
    /**
     * Public and mutable; addItems only appends, so a reload must clear this list first or rows
     * will repeat.
     */
    public List<RankItem> data = new ArrayList<>();
    private final RankItemListener listener;
    private final int rankType;

    /**
     * rankType 2 shows dailyCharms; any other value shows weeklyCharms.
     */
    public CharmingRankAdapter(RankItemListener listener, int rankType) {
        this.listener = listener;
        this.rankType = rankType;
    }

    public void addItems(List<RankItem> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCharmRankBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_charm_rank, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final RankItem item = data.get(position);
        // Uses the rank carried by the item, so any gaps or ties from the source show as sent.
        holder.binding.tvRank.setText(String.valueOf(item.rank));
        holder.binding.tvName.setText(item.anchor.nickName);
        holder.binding.tvValue.setText(String.valueOf(rankType == 2 ? item.anchor.dailyCharms : item.anchor.weeklyCharms));
        ImageLoader.loadAvatar(holder.binding.ivAvatar, item.anchor.avatarUrl);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole RankItem is passed, not just its anchor.
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the row's binding so that each bind reaches its views directly.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final ItemCharmRankBinding binding;

        Holder(ItemCharmRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
