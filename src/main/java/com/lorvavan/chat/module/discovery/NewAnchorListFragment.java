/*
 * Shows the newest anchors for one language as a two-column grid split by date headers, fetched
 * from the new-list endpoint 20 at a time. The response groups anchors by a date string. Each
 * group keeps only anchors with a non-empty, unblocked jid, and groups left empty are dropped. The
 * remaining groups are flattened into a header String followed by AnchorItem cards. The adapter's
 * list therefore mixes String and AnchorItem entries, and both the view-type callbacks and the
 * span lookup tell them apart by type. Refresh resets pageKey and nextPageIndex, load-more
 * continues from them, and -1 ends the paging.
 */
package com.lorvavan.chat.module.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BaseBindingFragment;
import com.lorvavan.chat.databinding.RecyclerBaseBinding;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.discovery.adapter.AnchorItemViewHolder;
import com.lorvavan.chat.module.discovery.adapter.TimeLineViewHolder;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.discovery.model.AnchorItemFactory;
import com.lorvavan.chat.protocol.nano.VCProto.AnchorInfo;
import com.lorvavan.chat.protocol.nano.VCProto.AnchorListNewResponse;
import com.lorvavan.chat.protocol.nano.VCProto.AnchorYmdGroup;
import com.lorvavan.chat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerAdapterCallback;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.lorvavan.chat.utility.RtlUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class NewAnchorListFragment extends BaseBindingFragment<RecyclerBaseBinding> {
    protected String language;
    protected String source;
    /**
     * Until the first updateStatus call this forces showStatus's third argument to false.
     */
    private boolean isFirstLoad = true;
    /**
     * Paging cursor. Null with 0 requests the first page, and -1 means no further pages and turns
     * load-more off.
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
    public final void initView() {
        // Without arguments the grid is never wired, so nothing loads.
        if (getArguments() == null) {
            return;
        }
        language = getArguments().getString("language");
        source = getArguments().getString("source");

        binding.divider.setVisibility(View.VISIBLE);
        // The cast assumes the divider sits in a LinearLayout. On any failure the divider keeps
        // its layout's margins.
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.divider.getLayoutParams();
            layoutParams.setMarginStart(0);
            binding.divider.setLayoutParams(layoutParams);
        } catch (Exception ignored) {
        }

        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An offline refresh leaves the cursor and shown items as they are and only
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
                // Cards take AnchorItem entries and the second callback takes String date headers;
                // an entry of any other type matches neither.
                return item instanceof AnchorItem;
            }
        }, new OneRecyclerAdapterCallback() {
            @Override
            public OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                return new TimeLineViewHolder(parent);
            }

            @Override
            public boolean accepts(int index, Object item) {
                return item instanceof String;
            }
        });


        binding.recyclerView.setSpanCount(2);
        binding.recyclerView.setCustomSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() { // date headers take the whole row
            @Override
            public int getSpanSize(int position) {
                try {
                    // Positions beyond the data take one column, and any exception also falls back
                    // to one.
                    if (position >= getAnchorList().size()) {
                        return 1;
                    }
                    Object o = getAnchorList().get(position);
                    if (o != null && o instanceof String) {
                        return 2;
                    }
                    return 1;
                } catch (Exception e) {
                }
                return 1;
            }
        });
        binding.recyclerView.setEmptyImage(0);

        binding.emptyView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    private boolean hasData() {
        List<Object> list = getAnchorList();
        return list != null && !list.isEmpty();
    }

    /**
     * Returns the adapter's backing list itself, or null when the binding or adapter is missing.
     */
    private List<Object> getAnchorList() {
        if (binding == null) {
            return null;
        }
        if (binding.recyclerView.getAdapter() == null) {
            return null;
        }
        return binding.recyclerView.getAdapter().data;
    }

    // status: 0 no network, 1 no data, 2 request failed
    protected final void updateStatus(int status) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();
        // A no-data status never counts as content, while for statuses 0 and 2 items already shown
        // keep the screen marked as having content.
        boolean hasContent = status != 1 && hasData();
        binding.emptyView.showStatus(status, hasContent, !isFirstLoad && isResumed() && getUserVisibleHint(), false);
        isFirstLoad = false;
    }

    protected final void loadAnchors(final boolean isRefresh) {
        if (!RtlUtils.isNetworkConnected(App.getAppContext())) {
            // Load-more stays off until a later successful response turns it back on.
            binding.recyclerView.setLoadMoreEnabled(false);
            updateStatus(0);
            return;
        }
        ApiHelper.requestAnchorListNew(bindUntilEvent(FragmentEvent.DESTROY), language, pageKey, nextPageIndex, 20, new ApiCallback<AnchorListNewResponse>() {
            @Override
            public void onSuccess(AnchorListNewResponse anchorListNewResponse) {
                // Status -1 is treated as an empty response, and the cursor is left unmoved.
                if (anchorListNewResponse == null || anchorListNewResponse.status == -1) {
                    updateStatus(1);
                    return;
                }

                pageKey = anchorListNewResponse.pageKey;
                // Judged on the raw groups before filtering, so a page whose anchors are all
                // filtered out keeps the server's next index.
                if (anchorListNewResponse.anchorGroup != null && anchorListNewResponse.anchorGroup.length > 0) {
                    nextPageIndex = anchorListNewResponse.nextPageIndex;
                } else {
                    nextPageIndex = -1;
                }

                binding.emptyView.setVisibility(View.GONE);
                // Copied into an ArrayList because the Arrays.asList view can't remove elements,
                // and the iterator below does remove them.
                List<AnchorYmdGroup> list = new ArrayList<>(Arrays.asList(anchorListNewResponse.anchorGroup != null
                        ? anchorListNewResponse.anchorGroup : new AnchorYmdGroup[0]));

                if (list != null) {
                    Iterator<AnchorYmdGroup> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        List<AnchorInfo> verifyAnchorList = new ArrayList<>();
                        AnchorYmdGroup anchorYmdGroup = iterator.next();
                        for (AnchorInfo info : anchorYmdGroup.anchorInfo != null ? anchorYmdGroup.anchorInfo : new AnchorInfo[0]) {
                            if (info != null) {
                                // For example, a group of three anchors where one has an empty jid
                                // and one is reported blocked keeps one anchor.
                                if (!TextUtils.isEmpty(info.jid) && !ApiHelper.isBlocked(info.jid)) {
                                    verifyAnchorList.add(info);
                                }
                            }
                        }

                        if (!verifyAnchorList.isEmpty()) {
                            // The group's array is replaced in place with the filtered anchors.
                            anchorYmdGroup.anchorInfo = verifyAnchorList.toArray(new AnchorInfo[verifyAnchorList.size()]);
                        } else {
                            // A group left with no anchors is removed, so no header is shown for
                            // it.
                            iterator.remove();
                        }
                    }
                }

                // The list can be empty here while nextPageIndex is still valid, namely when
                // filtering removed every anchor on the page. The next page is then fetched at
                // once, as a refresh when this was one, repeating until a page keeps something or
                // the server sends no groups.
                if (list.isEmpty()) {
                    if (nextPageIndex != -1) {
                        loadAnchors(isRefresh);
                        return;
                    } else if (!hasData()) {
                        updateStatus(1);
                        return;
                    }
                }
                // Read before any items are added, so it reflects the screen as the response
                // arrived.
                final boolean isEmpty = !hasData();
                final List<Object> items = new ArrayList<>();

                for (AnchorYmdGroup ymdGroup : list) {
                    if (ymdGroup != null && ymdGroup.anchorInfo != null) {
                        // Every group still in the list has a non-empty anchor array after
                        // filtering, so each gets a header check.
                        addDateHeader(ymdGroup.ymd, items, isRefresh);

                        for (AnchorInfo anchorInfo : ymdGroup.anchorInfo) {
                            AnchorItem anchorItem = new AnchorItem(AnchorItemFactory.createStatus(anchorInfo.status),
                                    AnchorItemFactory.createUser(anchorInfo.vcard, anchorInfo.jid), anchorInfo.jid);
                            items.add(anchorItem);
                        }
                    }
                }

                // Load-more is offered only while the cursor still points to a page.
                binding.recyclerView.setLoadMoreEnabled(nextPageIndex != -1);
                // A refresh, or an empty screen, replaces the data at once, and a refresh that
                // brings no anchors shows the no-data status. Later pages are appended 500 ms
                // after the response, unless a replacing load comes first.
                if (isEmpty || isRefresh) {
                    pendingPage = null;
                    binding.recyclerView.setData(items);
                    if (items.isEmpty()) {
                        updateStatus(1);
                    }
                } else {
                    // The runnable adds its items only if it is still pendingPage when it runs.
                    // One superseded by a newer append, or cleared by a replacing load, passes
                    // null.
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
                // Any failure shows status 2 without moving the cursor, so the next load asks for
                // the same page again.
                updateStatus(2);
            }
        });
    }

    /**
     * On a refresh or an empty screen the header is always added, since the new items replace what
     * is shown. Otherwise the date is compared only with shown data, not with headers already
     * placed in items. For example, if the grid ends under date A and the new page starts with
     * group A, no header is added and its cards continue under the existing one.
     */
    private void addDateHeader(String ymd, List<Object> items, boolean isRefresh) { // skips the header when the last shown date header is the same
        if (getAnchorList() == null || getAnchorList().isEmpty() || isRefresh) {
            items.add(ymd);
            return;
        }
        String oldYmd = null;
        // Scans backwards and stops at the most recent header. If no String is found, oldYmd stays
        // null and a non-null date always counts as new.
        for (int i = getAnchorList().size() - 1; i >= 0; i--) {
            if (getAnchorList().get(i) instanceof String) {
                oldYmd = (String) getAnchorList().get(i);
                break;
            }
        }
        if (!TextUtils.equals(oldYmd, ymd)) {
            items.add(ymd);
        }
    }

    @Override
    public final void refresh() {
        // Guards against calls made before the view is bound or after it is gone.
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.onRefresh();
        }
    }
}
