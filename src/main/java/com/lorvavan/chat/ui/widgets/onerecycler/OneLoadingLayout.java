package com.lorvavan.chat.ui.widgets.onerecycler;

/**
 * Load-more side of OneRecyclerView: the listener is told when the list is scrolled to its end
 * while loading more is enabled.
 */
public final class OneLoadingLayout {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
