/*
 * Shows a list of users from the rank response, choosing the daily or weekly rich array by the
 * rankType argument, with each place taken from the row position. Loads run in initView, on
 * pull-to-refresh, on the local rich-rank broadcast and when the tab becomes visible; the tab case
 * is throttled by lastRefreshTime. Each load stops the refresh spinner, replaces users, notifies
 * RichAdapter and switches the state view between error, empty and hidden.
 */
package com.lorvavan.chat.module.rank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.base.state.BaseStateFragment;
import com.lorvavan.chat.databinding.FragmentRankDetailBinding;
import com.lorvavan.chat.databinding.ItemRichRankBinding;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.utility.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The rich ranking: users by what they spent, daily (rankType 2) or weekly (3), from the same rank
 * request as the charm lists. Reloads on pull, on the rich-rank broadcast and, at most every 30 s,
 * when its tab shows.
 */
public final class RichRankFragment extends BaseStateFragment<FragmentRankDetailBinding> implements OnRefreshListener {
    /**
     * 2 picks dailyRiches from the response; any other value picks weeklyRiches.
     */
    private int rankType;
    /**
     * Time of the last load started from initView or onTabVisible; reloads from pull and from the
     * broadcast do not update it.
     */
    private long lastRefreshTime;
    /**
     * Backing list of RichAdapter, replaced whole on each successful load.
     */
    private final List<VCProto.UserVCard> users = new ArrayList<>();

    public static RichRankFragment newInstance(int rankType) {
        RichRankFragment fragment = new RichRankFragment();
        Bundle args = new Bundle();
        args.putInt("rank_type", rankType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_detail;
    }

    @Override
    public void initView() {
        rankType = getArguments().getInt("rank_type");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new RichAdapter());
        setStateView(binding.emptyView);
        binding.refreshLayout.setOnRefreshListener(this);
        // Registered here and removed in onDestroy; because the receiver is a field, the same
        // instance goes to both calls.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver,
                new IntentFilter("com.jily.find.with.ACTION_RICH_RANK_CHANGED"));
        loadRankData();
        // Stamped after the load starts, so a tab shown within 30 s of creation does not load
        // again.
        lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadRankData();
    }

    /** The top-giver notification's broadcast reloads the list, as the charm one does the charm lists. */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadRankData();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The LocalBroadcastManager is reached through the context, so the unregister runs only
        // while one is attached.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onTabVisible() {
        // binding is null before the view exists. Example: with the last load at 0 s, showing the
        // tab at 20 s skips, while showing it at 45 s reloads and restamps.
        if (binding == null || System.currentTimeMillis() - lastRefreshTime < TimeUnit.SECONDS.toMillis(30L)) {
            return;
        }
        loadRankData();
        lastRefreshTime = System.currentTimeMillis();
    }

    private void loadRankData() {
        RequestParams params = new RequestParams();
        // The request always carries rankType 3; the fragment's own rankType only picks which
        // array of the response is shown.
        params.put("rankType", 3);
        // bindUntilEvent stops delivering results once the fragment reaches DESTROY.
        RxUtils.subscribe(ApiProvider.requestRank(params), bindUntilEvent(FragmentEvent.DESTROY), response -> {
            // Called in both callbacks so the pull spinner stops whatever the outcome.
            binding.refreshLayout.finishRefresh();
            // Any status other than 1 shows the error state and leaves the previous rows in place.
            if (response.status != 1) {
                showError();
                return;
            }
            VCProto.UserVCard[] list = rankType == 2 ? response.dailyRiches : response.weeklyRiches;
            users.clear();
            // A missing array yields an empty list, which then shows the empty state.
            if (list != null) {
                users.addAll(Arrays.asList(list));
            }
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            if (users.isEmpty()) {
                showEmpty(getString(R.string.data_empty_tips));
            } else {
                setStateVisible(false);
            }
        }, throwable -> {
            binding.refreshLayout.finishRefresh();
            showError();
        });
    }

    final class RichAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemRichRankBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_rich_rank, parent, false);
            return new RecyclerView.ViewHolder(row.getRoot()) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final VCProto.UserVCard user = users.get(position);
            ItemRichRankBinding row = DataBindingUtil.getBinding(holder.itemView);
            // The place is the row position plus one, so the first user shows 1.
            row.tvRank.setText(String.valueOf(position + 1));
            row.tvName.setText(user.nickName);
            row.tvValue.setText(String.valueOf(user.weeklyTycoons));
            ImageLoader.loadAvatar(row.ivAvatar, user.avatarUrl);
            holder.itemView.setOnClickListener(v ->
                    UserDetailActivity.start(getContext(), user.jid, "rich_rank", getTrackSource()));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
