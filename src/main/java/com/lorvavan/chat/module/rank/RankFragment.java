/*
 * Shows one charm ranking, daily or weekly, chosen by the rank_type argument, in a pull-to-refresh
 * RecyclerView. loadRankData fetches the rank response, takes the list matching rankType, numbers
 * the non-null cards from 1 and replaces the adapter's data. Empty lists and failures switch to
 * the state view. Reloads come from pull-to-refresh, a local broadcast, and onTabVisible once at
 * least 30 seconds have passed since the last refresh. Clicking a row opens that anchor's user
 * detail screen.
 */
package com.lorvavan.chat.module.rank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jily.find.with.R;
import com.lorvavan.chat.base.state.BaseStateFragment;
import com.lorvavan.chat.databinding.FragmentRankDetailBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.rank.charming.CharmingRankAdapter;
import com.lorvavan.chat.module.rank.listener.RankItemListener;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RankFragment extends BaseStateFragment<FragmentRankDetailBinding>
        implements RankItemListener, OnRefreshListener {

    /**
     * Built on the first load and reused by every later request.
     */
    private RequestParams requestParams;
    /**
     * Reused across loads; it is cleared and refilled each time before being copied into the
     * adapter.
     */
    private List<RankItem> items = new ArrayList<>();
    private CharmingRankAdapter charmingAdapter;

    private int rankType;
    /**
     * Zero until initView stamps it; onTabVisible compares against it to throttle reloads.
     */
    private long lastRefreshTime = 0L;

    /**
     * loadRankData shows a list for rank types 2 (daily) and 3 (weekly); any other value ends in
     * the empty state.
     */
    public static RankFragment newInstance(int rankType) {
        RankFragment fragment = new RankFragment();

        Bundle args = new Bundle();
        args.putInt("rank_type", rankType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_rank_detail;
    }

    /**
     * A local broadcast reloads the list. It is registered in initView and unregistered in
     * onDestroy, and both steps are skipped when no context is attached.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadRankData();
        }
    };

    @Override
    public final void initView() {
        // newInstance always sets this argument.
        rankType = getArguments().getInt("rank_type");

        RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        charmingAdapter = new CharmingRankAdapter(this, rankType);
        recyclerView.setAdapter(charmingAdapter);
        setStateView(binding.emptyView);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableHeaderTranslationContent(false);

        // The receiver is only registered when a context is attached; onDestroy unregisters under
        // the same condition.
        if (getContext() != null) {
            IntentFilter filter;
            filter = new IntentFilter("com.jily.find.with.ACTION_CHARMING_RANK_CHANGED");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, filter);
        }

        loadRankData();
        if (AccountManager.needListBottomPadding()) {
            UIHelper.addPaddingBottom4List(binding.recyclerView);
        }

        // Stamping the time here means a tab-visible call right after creation does not trigger a
        // second load.
        lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        loadRankData();
    }

    @Override
    public final void onTabVisible() {
        // Example: visible again 12 s after the last refresh returns early; after 45 s the list
        // scrolls to the top and reloads. If lastRefreshTime is still zero, only the time is
        // stamped.
        if (lastRefreshTime != 0L) {
            if (System.currentTimeMillis() - lastRefreshTime < TimeUnit.SECONDS.toMillis(30L)) {
                return;
            }

            // Returning here leaves the timestamp unchanged, so the next visible call tries again.
            if (binding == null) {
                return;
            }

            // autoRefresh is only started when no refresh is running, to avoid restarting the
            // header animation.
            if (!binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.autoRefresh();
            }
            binding.recyclerView.smoothScrollToPosition(0);
            loadRankData();
            lastRefreshTime = System.currentTimeMillis();
        } else {
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void loadRankData() {
        // Every instance sends the same request; rankType only selects which list of the response
        // is shown.
        if (requestParams == null) {
            requestParams = new RequestParams();
            requestParams.put("rankType", 3);
        }

        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so neither
        // callback runs afterwards.
        RxUtils.subscribe(ApiProvider.requestRank(requestParams), bindUntilEvent(FragmentEvent.DESTROY), new Consumer<VCProto.RankResponse>() {
            @Override
            public final void accept(VCProto.RankResponse rankResponse) throws Exception {
                if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }
                // Any status other than 1 takes the error branch, which also stops the refresh
                // animation.
                if (rankResponse.status == 1) {
                    List<VCProto.AnchorVCard> anchorVCards;

                    // Rank type 2 reads dailyCharms and 3 reads weeklyCharms; an empty list or any
                    // other type ends the refresh and shows the empty tip.
                    if (rankType == 2) {
                        anchorVCards = Arrays.asList(rankResponse.dailyCharms);
                        if (anchorVCards.size() == 0) {
                            binding.refreshLayout.finishRefresh();
                            showEmpty(getString(R.string.data_empty_tips));
                            return;
                        }
                    } else if (rankType == 3) {
                        anchorVCards = Arrays.asList(rankResponse.weeklyCharms);
                        if (anchorVCards.size() == 0) {
                            binding.refreshLayout.finishRefresh();
                            showEmpty(getString(R.string.data_empty_tips));
                            return;
                        }
                    } else {
                        binding.refreshLayout.finishRefresh();
                        showEmpty(getString(R.string.data_empty_tips));
                        return;
                    }

                    setStateVisible(false);

                    items.clear();

                    // items was just cleared, so offset starts at 0 and ranks start at 1. Null
                    // cards are skipped without using up a rank: cards A, null, B become ranks 1
                    // and 2.
                    int offset = items.size();
                    if (anchorVCards != null && anchorVCards.size() > 0) {
                        for (VCProto.AnchorVCard vCard : anchorVCards) {
                            if (vCard == null) {
                                continue;
                            }
                            RankItem rankItem = new RankItem();
                            offset++;
                            rankItem.rank = offset;
                            rankItem.anchor = vCard;
                            items.add(rankItem);
                        }
                    }

                    // The adapter's data is replaced, not appended to, so a reload never
                    // duplicates rows.
                    charmingAdapter.data.clear();
                    charmingAdapter.addItems(items);
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishRefresh();
                    showError();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) throws Exception {
                // A network or parse failure ends the refresh animation and shows the error state.
                binding.refreshLayout.finishRefresh();
                showError();
            }
        });
    }

    @Override
    public final void onItemClick(Object item) {
        if (item instanceof RankItem) {
            RankItem clickedItem =
                    (RankItem) item;
            UserDetailActivity.start(
                    getContext(),
                    clickedItem.anchor.jid,
                    "charm_rank",
                    getTrackSource());
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters the receiver registered in initView.
        super.onDestroy();
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        }
    }
}
