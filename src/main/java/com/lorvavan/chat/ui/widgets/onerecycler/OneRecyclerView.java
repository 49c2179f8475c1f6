/*
 * Builds in code a refresh layout wrapping a vertical list, with a centered gray text over it for
 * the empty state. init sets the listeners and a new adapter, and it must run before setData,
 * addData or notifyPosition, which all use the adapter. The refresh spinner is stopped by setData,
 * setDataNoDealWithEmptyView or stopRefreshing. A load more started by scrolling to the end blocks
 * further ones until addData or stopLoadingMore clears loadingMore.
 */
package com.lorvavan.chat.ui.widgets.onerecycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A list with pull to refresh, load more at the end and an empty text shown when a set of data
 * comes back empty.
 */
public class OneRecyclerView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final TextView emptyView;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private OneLoadingLayout.OnLoadMoreListener loadMoreListener;
    private OneRecyclerAdapter adapter;
    private boolean loadMoreEnabled;
    /**
     * Set when load more fires and cleared by stopLoadingMore; it stops repeated scroll events at
     * the end from asking again while a page loads.
     */
    private boolean loadingMore;

    public OneRecyclerView(Context context) {
        this(context, null);
    }

    public OneRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pulling stays off until init gets a refresh listener.
        refreshLayout.setEnabled(false);
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) false means the list is at its end; an empty list is left
                // out so a blank list does not ask for more.
                if (loadMoreEnabled && !loadingMore && loadMoreListener != null && adapter != null
                        && adapter.getItemCount() > 0 && !view.canScrollVertically(1)) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void init(OneRecyclerAdapterCallback... callbacks) {
        init(null, null, callbacks);
    }

    public void init(SwipeRefreshLayout.OnRefreshListener refreshListener, OneRecyclerAdapterCallback... callbacks) {
        init(refreshListener, null, callbacks);
    }

    /**
     * A refresh listener is asked for the first data at once.
     */
    public void init(SwipeRefreshLayout.OnRefreshListener refreshListener, OneLoadingLayout.OnLoadMoreListener loadMoreListener,
                     OneRecyclerAdapterCallback... callbacks) {
        this.refreshListener = refreshListener;
        this.loadMoreListener = loadMoreListener;
        // Load more is on exactly when a listener is given.
        this.loadMoreEnabled = loadMoreListener != null;
        adapter = new OneRecyclerAdapter(callbacks);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnabled(refreshListener != null);
        // The view itself takes pulls, so they go through onRefresh, which shows the spinner
        // before calling the given listener.
        refreshLayout.setOnRefreshListener(this);
        if (refreshListener != null) {
            // The first data request is made from init at once, with the spinner showing.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (refreshListener != null) {
            refreshLayout.setRefreshing(true);
            refreshListener.onRefresh();
        }
    }

    public OneRecyclerAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setSpanCount(int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    public void setCustomSpanSizeLookup(GridLayoutManager.SpanSizeLookup lookup) {
        // Does nothing unless setSpanCount has already put in a grid manager, so call it after
        // setSpanCount.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(lookup);
        }
    }

    public void setEmptyText(int resId) {
        emptyView.setText(resId);
    }

    public void setEmptyImage(int resId) {
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Cannot turn load more on when init got no load-more listener.
        loadMoreEnabled = enabled && loadMoreListener != null;
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    public void stopLoadingMore() {
        loadingMore = false;
    }

    /**
     * Replaces the rows and ends the refresh; an empty or null list shows the empty text.
     */
    public void setData(List<?> list) {
        setDataNoDealWithEmptyView(list);
        // Decided from the adapter's rows after the copy, so a null list and an empty list both
        // show the empty text.
        emptyView.setVisibility(adapter.data.isEmpty() ? VISIBLE : GONE);
    }

    public void setDataNoDealWithEmptyView(List<?> list) {
        stopRefreshing();
        // Copied first: the list may be the adapter's own (the like lists hand it back after a merge).
        List<?> items = list == null ? null : new java.util.ArrayList<>(list);
        // Clearing only after the copy matters: if list were adapter.data, clearing first would
        // empty it before it is read.
        adapter.data.clear();
        if (items != null) {
            adapter.data.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    public void addData(List<?> list) {
        // Any call ends the loading state, even one with no rows, so after an empty page a later
        // scroll to the end asks again.
        stopLoadingMore();
        if (list != null && !list.isEmpty()) {
            int start = adapter.data.size();
            adapter.data.addAll(list);
            // Only the new range is announced: with 20 rows, adding 10 inserts positions 20 to 29
            // and leaves existing rows untouched. The empty text is not changed here.
            adapter.notifyItemRangeInserted(start, list.size());
        }
    }

    public void notifyPosition(int position) {
        // For an item in data that changed in place.
        adapter.notifyItemChanged(position);
    }
}
