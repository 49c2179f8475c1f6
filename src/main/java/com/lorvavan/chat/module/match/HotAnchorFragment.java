/*
 * Shows a paged two-column list of hot anchors, filtered by a language category. Pull-to-refresh,
 * the status view's retry and a filter pick all reset pageKey and pageIndex, then call
 * loadAnchors(true); load-more calls loadAnchors(false) with the cursor left by the previous
 * response. Each response moves the cursor, caches the anchors through AnchorDialogHelper, and
 * either replaces the list or queues an append in pendingPage. showLoadStatus stops both spinners
 * and passes a status code to the status view.
 */
package com.lorvavan.chat.module.match;

import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BaseBindingFragment;
import com.lorvavan.chat.databinding.HotLayoutBinding;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.dialog.AnchorDialogHelper;
import com.lorvavan.chat.module.discovery.adapter.HotAnchorItemViewHolder;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.discovery.model.AnchorItemFactory;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerAdapterCallback;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.lorvavan.chat.utility.RtlUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotAnchorFragment extends BaseBindingFragment<HotLayoutBinding> {

    /**
     * Language filter sent with each request; "all" until the filter view picks another.
     */
    protected String category = "all";
    /**
     * Paging cursor taken from the last response; pageIndex -1 means no further page, and a
     * replacing load first resets both fields to null and 0.
     */
    private volatile String pageKey = null;
    private volatile int pageIndex = 0;
    /** The next page while it waits to be added; a replacing load drops it. */
    private Runnable pendingPage;
    /**
     * The first showLoadStatus call passes false as the third argument of showStatus; later calls
     * pass true only while resumed and visible to the user.
     */
    private boolean firstLoad = true;

    private HotFilterView filterView;
    private static HotAnchorFragment instance;

    /**
     * Shared instance until it is destroyed; DiscoverTabFragment falls back to it when no tagged
     * child exists.
     */
    public static HotAnchorFragment getInstance() {
        if (instance == null) {
            instance = new HotAnchorFragment();
        }
        return instance;
    }

    @Override
    public final void initView() {
        // The decoration picks its offsets from even and odd positions, which matches the span
        // count of 2 set below.
        binding.recyclerView.addItemDecoration(new HotAnchorFragment.SpacingItemDecoration());
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // An offline refresh keeps the cursor and the current list, and only shows
                        // status 0.
                        if (!RtlUtils.isNetworkConnected(App.getInstance())) {
                            showLoadStatus(0);
                            return;
                        }
                        pageKey = null;
                        pageIndex = 0;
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
                        return new HotAnchorItemViewHolder(parent, "hot");
                    }
                    @Override
                    public boolean accepts(int position, Object item) {
                        // Every item uses the one hot-anchor holder.
                        return true;
                    }
                });
        binding.recyclerView.setSpanCount(2);
        binding.recyclerView.setEmptyImage(0);
        binding.statusView.setEmptyText(getResources().getString(R.string.discover_empty));
        binding.statusView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
    }

    @Override
    public final void refresh() {
        // Does nothing until the view is bound.
        if (binding == null || binding.recyclerView == null) return;
        binding.recyclerView.onRefresh();
    }

    protected final void loadAnchors(final boolean refresh) {
        // Offline also turns load-more off; only a later successful response turns it on again.
        if (!RtlUtils.isNetworkConnected(App.getInstance())) {
            binding.recyclerView.setLoadMoreEnabled(false);
            showLoadStatus(0);
            return;
        }
        // Page size is 20, and bindUntilEvent ties the request to the fragment's DESTROY event.
        ApiHelper.requestAnchorListHot(bindUntilEvent(FragmentEvent.DESTROY), category, pageKey, pageIndex, 20, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                VCProto.AnchorListHotResponse response = (VCProto.AnchorListHotResponse) result;
                // A null response or status -1 shows status 1 and leaves the cursor as it was.
                if (response == null || response.status == -1) {
                    showLoadStatus(1);
                    return;
                }
                // pageKey always comes from the response, but pageIndex moves only when anchors
                // came back. For example, 20 anchors with nextPageIndex 3 set pageIndex to 3,
                // while an empty page sets it to -1.
                pageKey = response.pageKey;
                if (response.anchorInfo != null && response.anchorInfo.length > 0) {
                    pageIndex = response.nextPageIndex;
                } else {
                    pageIndex = -1;
                }
                // Hidden first for every valid response; the branches below may show it again.
                binding.statusView.setVisibility(View.GONE);

                // A null anchorInfo becomes an empty list, so the steps below need no null checks.
                List<VCProto.AnchorInfo> anchors = Arrays.asList(response.anchorInfo != null
                        ? response.anchorInfo : new VCProto.AnchorInfo[0]);
                AnchorDialogHelper.cacheAnchors(anchors);

                // 容错，有时返回的主播为空
                if (anchors.isEmpty()) {
                    // Empty page with more pages left: fetch the next page at once. The follow-up
                    // passes false, but nothingLoaded is checked again, so an empty list still gets
                    // setData.
                    if (pageIndex != -1) {
                        // 继续拉
                        loadAnchors(false);
                        return;
                    } else {
                        // Last page empty with nothing loaded shows status 1. With items loaded it
                        // falls through: an empty refresh clears the list and shows status 1, and
                        // an empty appended page adds nothing.
                        if (!hasLoadedItems()) {
                            showLoadStatus(1);
                            return;
                        }
                    }
                }

                // Read before setData or addData, so an empty list is replaced instead of appended
                // to, whatever refresh says.
                final boolean nothingLoaded = !hasLoadedItems();
                final List<Object> items = new ArrayList<>();
                for (VCProto.AnchorInfo anchor : anchors) {
                    items.add(new AnchorItem(AnchorItemFactory.createStatus(anchor.status), AnchorItemFactory.createUser(anchor.vcard, anchor.jid),anchor.jid));
                }

                // Load-more stays on only while pageIndex is not -1.
                binding.recyclerView.setLoadMoreEnabled(pageIndex != -1);
                if (nothingLoaded || refresh) {
                    // Clearing pendingPage makes an append already queued add null instead of its
                    // old page.
                    pendingPage = null;
                    binding.recyclerView.setData(items);
                    if (items.isEmpty()) {
                        showLoadStatus(1);
                    }
                } else {
                    // Appended pages are added 500 ms later, unless a replacing load comes first; replaced
                    // data is set at once.
                    binding.recyclerView.postDelayed(pendingPage = new Runnable() {
                        @Override
                        public void run() {
                            // The identity check is how a replacing load, which sets pendingPage
                            // to null, cancels this append.
                            binding.recyclerView.addData(pendingPage == this ? items : null);
                        }
                    }, 500);
                }
            }

            @Override
            public void onFail(String reason) {
                // A request failure shows status 2 and leaves the cursor as it was.
                showLoadStatus(2);
            }
        });
    }

    private boolean hasLoadedItems() {
        // Reads the adapter's data list; a missing binding or adapter counts as nothing loaded.
        List list = binding == null || binding.recyclerView.getAdapter() == null ? null : binding.recyclerView.getAdapter().data;
        return list != null && !list.isEmpty();
    }

    /**
     * Codes passed in this class: 0 when offline, 1 for a bad or empty result, 2 when the request
     * fails.
     */
    protected final void showLoadStatus(int status) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();

        // Status 1 always reports no content. Codes 0 and 2 report whether items are already
        // listed, so an offline refresh over a filled list passes true.
        boolean contentShown = status != 1 ? hasLoadedItems() : false;
        binding.statusView.showStatus(status, contentShown, !firstLoad && isResumed() && getUserVisibleHint(), false);
        firstLoad = false;
    }

    /**
     * Works as a toggle: a showing filter view is dismissed; otherwise the view is built once, set
     * to the current category and shown.
     */
    public final void showFilterView() {
        if (filterView != null && filterView.isShown()) {
            filterView.dismiss();
        } else {
            if (filterView == null) {
                filterView = new HotFilterView(getActivity(), getActivity().getWindow()
                        .getDecorView(), new HotFilterView.OnLanguageSelectedListener() {
                    @Override
                    public void onLanguageSelected(String language) {
                        // Picking the current category again does nothing.
                        if (TextUtils.equals(language, category)) return;
                        EventTracker.trackFilterLanguage(language);
                        // category changes even when offline, so the next successful load uses the
                        // new filter while the old list stays on screen.
                        category = language;

                        if (!RtlUtils.isNetworkConnected(App.getInstance())) {
                            showLoadStatus(0);
                            return;
                        }

                        pageKey = null;
                        pageIndex = 0;
                        loadAnchors(true);
                    }
                });
            }
            filterView.restoreLanguageData(category);
            filterView.show();
            // Records that the filter view has been opened at least once.
            AppPrefs.getInstance().putBoolean("has_show_filter_view", true);
            // 筛选浮层打开
            EventTracker.trackFilterOpen("hot");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the filter view, so the next showFilterView call builds a new one.
        if (filterView != null) {
            filterView = null;
        }
        // A new home gets a new page, not this destroyed one.
        instance = null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hot_layout;
    }

    /**
     * Gives each cell half the spacing at top and bottom, the full spacing on its outer side and
     * half on its inner side. With 6dp spacing the columns sit 6dp from the edges and 3+3=6dp
     * apart.
     */
    public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing = 0;

        public SpacingItemDecoration() {
            spacing = RtlUtils.dp(6);
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final int position = parent.getChildAdapterPosition(view);
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
            // Even positions are the left column; position 4, for example, gets left = spacing and
            // right = spacing/2.
            if (position % 2 == 0) {
                outRect.left = spacing;
                outRect.right = spacing / 2;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing;
            }
        }

    }


}
