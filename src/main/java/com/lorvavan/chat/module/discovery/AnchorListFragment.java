/*
 * Shows a paged two-column grid of anchors for one language, fetched from the hot-list endpoint 20
 * at a time. Pull-to-refresh resets the paging cursor (pageKey, nextPageIndex) and reloads with
 * isRefresh true. Load-more asks for the next page with the cursor the last response left. Each
 * response moves the cursor, caches the anchors for the dialog helper, and then either replaces
 * the grid or schedules an append. Failures and empty results go through updateStatus, which stops
 * both spinners and drives the empty view. Loading is started through the listeners that initView
 * installs.
 */
package com.lorvavan.chat.module.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BaseBindingFragment;
import com.lorvavan.chat.databinding.RecyclerBaseBinding;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.dialog.AnchorDialogHelper;
import com.lorvavan.chat.module.discovery.adapter.AnchorItemViewHolder;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.discovery.model.AnchorItemFactory;
import com.lorvavan.chat.protocol.nano.VCProto.AnchorInfo;
import com.lorvavan.chat.protocol.nano.VCProto.AnchorListHotResponse;
import com.lorvavan.chat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerAdapterCallback;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.lorvavan.chat.utility.RtlUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnchorListFragment extends BaseBindingFragment<RecyclerBaseBinding> {
    protected String language;
    protected String source;
    /**
     * Until the first updateStatus call this forces showStatus's third argument to false, whatever
     * the fragment's visibility.
     */
    private boolean isFirstLoad = true;
    /**
     * Paging cursor sent with each request. Null with index 0 asks for the first page, and
     * nextPageIndex -1 means there are no more pages, which turns load-more off.
     */
    private volatile String pageKey = null;
    private volatile int nextPageIndex = 0;
    /** The next page while it waits to be added; a replacing load drops it. */
    private Runnable pendingPage;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_anchor_list;
    }

    @Override
    public void initView() {
        // Without arguments the grid is never wired, so nothing loads.
        if (getArguments() == null) {
            return;
        }
        language = getArguments().getString("language");
        source = getArguments().getString("source");

        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An offline refresh leaves the cursor and the shown items as they are and only
                // reports status 0.
                if (!RtlUtils.isNetworkConnected(App.getAppContext())) {
                    updateStatus(0);
                    return;
                }
                pageKey = null;
                nextPageIndex = 0;
                loadAnchors(true);
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadAnchors(false);
            }
        }, new OneRecyclerAdapterCallback() {
            @Override
            public OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                return new AnchorItemViewHolder(parent, source);
            }

            @Override
            public boolean accepts(int index, Object item) {
                // Every entry uses the anchor card, since this list only ever holds AnchorItem
                // objects.
                return true;
            }
        });

        binding.recyclerView.setSpanCount(2);
        binding.recyclerView.setEmptyImage(0);

        binding.emptyView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    private boolean hasData() {
        List<Object> list = null;
        // Reads the adapter's backing list directly. A null binding or adapter counts as no data.
        if (binding != null && binding.recyclerView.getAdapter() != null) {
            list = binding.recyclerView.getAdapter().data;
        }
        return list != null && !list.isEmpty();
    }

    // status: 0 no network, 1 no data, 2 request failed
    protected final void updateStatus(int status) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();
        // A no-data status never counts as content, so status 1 always reports an empty screen.
        // For statuses 0 and 2, items already shown keep the screen marked as having content.
        boolean hasContent = status != 1 && hasData();
        binding.emptyView.showStatus(status, hasContent, !isFirstLoad && isResumed() && getUserVisibleHint(), false);
        isFirstLoad = false;
    }

    protected void loadAnchors(final boolean isRefresh) {
        if (!RtlUtils.isNetworkConnected(App.getAppContext())) {
            // Load-more stays off until a later successful response turns it back on at
            // setLoadMoreEnabled below.
            binding.recyclerView.setLoadMoreEnabled(false);
            updateStatus(0);
            return;
        }
        // Requests 20 anchors from the current cursor, tied to the fragment's DESTROY event
        // through bindUntilEvent.
        ApiHelper.requestAnchorListHot(bindUntilEvent(FragmentEvent.DESTROY), language, pageKey, nextPageIndex, 20, new ApiCallback<AnchorListHotResponse>() {
            @Override
            public void onSuccess(AnchorListHotResponse anchorListHotResponse) {
                // Status -1 is handled like an empty response: status 1 is shown and the cursor is
                // not moved.
                if (anchorListHotResponse == null || anchorListHotResponse.status == -1) {
                    updateStatus(1);
                    return;
                }

                // An empty page sets nextPageIndex to -1 whatever index the server sent. For
                // example, a page with 0 anchors and nextPageIndex 3 still ends paging.
                pageKey = anchorListHotResponse.pageKey;
                if (anchorListHotResponse.anchorInfo != null && anchorListHotResponse.anchorInfo.length > 0) {
                    nextPageIndex = anchorListHotResponse.nextPageIndex;
                } else {
                    nextPageIndex = -1;
                }

                binding.emptyView.setVisibility(View.GONE);
                // A null array becomes an empty list, so the steps below need no null checks.
                List<AnchorInfo> list = Arrays.asList(anchorListHotResponse.anchorInfo != null
                        ? anchorListHotResponse.anchorInfo : new AnchorInfo[0]);
                // Anchors are cached before any emptiness check, so every delivered page reaches
                // the dialog helper.
                AnchorDialogHelper.cacheAnchors(list);
                if (list.isEmpty()) {
                    if (nextPageIndex != -1) {
                        loadAnchors(false);
                        return;
                    } else if (!hasData()) {
                        // The server has no more pages and nothing is shown, so the no-data status
                        // is used.
                        updateStatus(1);
                        return;
                    }
                }
                // Read before any items are added, so it reflects what the screen showed when the
                // response arrived.
                final boolean isEmpty = !hasData();
                final List<Object> items = new ArrayList<>();
                // Each AnchorInfo becomes one card keyed by its jid, with status and user built by
                // the factory.
                for (AnchorInfo anchorInfo : list) {
                    AnchorItem anchorItem = new AnchorItem(AnchorItemFactory.createStatus(anchorInfo.status),
                            AnchorItemFactory.createUser(anchorInfo.vcard, anchorInfo.jid), anchorInfo.jid);
                    items.add(anchorItem);
                }
                // Load-more is offered only while the cursor still points to a page.
                binding.recyclerView.setLoadMoreEnabled(nextPageIndex != -1);
                // A refresh, or an empty screen, replaces the data at once, and a refresh that
                // brings no anchors shows the no-data status. Later pages are appended 500 ms
                // after the response, unless a replacing load comes first. isEmpty was read before
                // this point.
                if (isEmpty || isRefresh) {
                    pendingPage = null;
                    binding.recyclerView.setData(items);
                    if (items.isEmpty()) {
                        updateStatus(1);
                    }
                } else {
                    // The runnable is stored before it is posted. When it runs, it adds its items
                    // only if it is still pendingPage, so a newer append that overwrites the field
                    // also makes an older scheduled one pass null.
                    binding.recyclerView.postDelayed(pendingPage = new Runnable() {
                        @Override
                        public void run() {
                            binding.recyclerView.addData(pendingPage == this ? items : null);
                        }
                    }, 500);
                }
            }

            @Override
            public void onFail(String err) {
                // Any failure, on refresh or load-more, shows status 2 without moving the cursor,
                // so the next load asks for the same page again.
                updateStatus(2);
            }
        });
    }

    @Override
    public final void refresh() {
        // Guards against calls made before the view is bound or after it is gone.
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.onRefresh();
        }
    }
}
