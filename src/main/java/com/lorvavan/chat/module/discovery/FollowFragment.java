/*
 * Shows a paged list of followers in a single-column recycler with pull-to-refresh and load-more.
 * Both paths call loadFollowers, which requests 20 users from nextIndex and stores the returned
 * index for the following page. A refresh first resets that index to 0 and replaces the data,
 * while load-more appends. The empty view shows status 1 for an empty list and 2 on failure, and
 * tapping it refreshes.
 */
package com.lorvavan.chat.module.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import co.weldania.core.ChatCore;
import co.weldania.core.types.FollowList;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseBindingFragment;
import com.lorvavan.chat.databinding.RecyclerBaseBinding;
import com.lorvavan.chat.module.mine.adapter.FollowViewHolder;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerAdapterCallback;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

/**
 * The follow tab of discovery: the users following this account, 20 a page, shown with
 * FollowViewHolder. Status as in the anchor lists: 1 no data, 2 request failed.
 */
public final class FollowFragment extends BaseBindingFragment<RecyclerBaseBinding> {
    /**
     * Server cursor for the next page. A value of -1 means no more pages and turns load-more off.
     */
    private int nextIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_list;
    }

    @Override
    public void initView() {
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                nextIndex = 0;
                loadFollowers(true);
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadFollowers(false);
            }
        }, new OneRecyclerAdapterCallback() {
            @Override
            public OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                return new FollowViewHolder(parent, "followed");
            }

            @Override
            public boolean accepts(int index, Object item) {
                // Every item uses the follow cell.
                return true;
            }
        });
        binding.recyclerView.setSpanCount(1);
        binding.emptyView.setListener(v -> refresh());
        // First load; nextIndex is already 0 here.
        loadFollowers(true);
    }

    private void loadFollowers(final boolean isRefresh) {
        RxUtils.subscribe(ChatCore.anchors().getFollowerList(nextIndex, 20), bindUntilEvent(FragmentEvent.DESTROY), (FollowList page) -> {
            // Stored before the load-more check below, so a returned -1 disables load-more at
            // once.
            nextIndex = page.nextIndex;
            binding.recyclerView.stopRefreshing();
            binding.recyclerView.stopLoadingMore();
            binding.recyclerView.setLoadMoreEnabled(nextIndex != -1);
            if (isRefresh) {
                binding.recyclerView.setData(new ArrayList<Object>(page.users));
            } else {
                binding.recyclerView.addData(new ArrayList<Object>(page.users));
            }
            // Counted after the page is applied, so an empty page that follows earlier pages does
            // not show status 1.
            boolean empty = binding.recyclerView.getAdapter().getItemCount() == 0;
            if (empty) {
                binding.emptyView.showStatus(1, false, false, false);
            }
        }, throwable -> {
            binding.recyclerView.stopRefreshing();
            binding.recyclerView.stopLoadingMore();
            // On failure nextIndex is unchanged, so the next load-more requests the same page
            // again.
            binding.emptyView.showStatus(2, binding.recyclerView.getAdapter().getItemCount() > 0, isResumed(), false);
        });
    }

    @Override
    public void refresh() {
        // binding is null when the view does not exist, and then nothing happens.
        if (binding != null) {
            binding.recyclerView.onRefresh();
        }
    }
}
