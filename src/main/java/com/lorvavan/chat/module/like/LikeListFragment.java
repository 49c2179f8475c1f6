/*
 * Base list page that pages anchors from the server for the like type a subclass names. A swipe
 * refresh resets the jid cursor and replaces the list. Load-more continues from the last jid
 * received and appends only anchors whose jid isn't already shown. showLoadState chooses between
 * the like-specific empty view and the generic status view. Subclasses answer getLikeType and
 * isLikeMode and react to LikeManager events through setItems and mergeWithExisting. They are
 * registered as listeners in initView and removed in onDestroy.
 */
package com.lorvavan.chat.module.like;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BaseBindingFragment;
import com.lorvavan.chat.databinding.LikeListBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.dialog.AnchorDialogHelper;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.match.PurchaseVipDialog;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.ui.widgets.BackPressHandler;
import com.lorvavan.chat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerAdapterCallback;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.lorvavan.chat.utility.AppLogger;
import com.lorvavan.chat.utility.ListUtils;
import com.lorvavan.chat.utility.RtlUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class LikeListFragment extends BaseBindingFragment<LikeListBinding> implements LikeManager.LikeListener, BackPressHandler, LikeTabPage {

    /**
     * Cleared by the first showLoadState call; until then, the third argument passed to
     * emptyView.showStatus is false.
     */
    private boolean firstLoad = true;
    /**
     * Paging cursor: the jid of the last anchor of the latest non-empty page, sent with each
     * request.
     */
    private String lastJid = ""; // "" 首次加载
    /**
     * Set from restAnchorNumber > 0 and used to turn load-more on or off.
     */
    private boolean hasMoreData = false;

    @Override
    public void initView() {
        // The "count" extra of the host activity's intent is tracked on each initView when it is
        // non-empty.
        String count = getActivity().getIntent().getStringExtra("count");
        if (!TextUtils.isEmpty(count)) {
            EventTracker.trackLikeCount(count);
        }
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the refresh shows state 0 and stops without touching the cursor.
                if (!RtlUtils.isNetworkAvailable(App.getInstance())) {
                    showLoadState(0);
                    return;
                }
                // Resetting the cursor makes the request start from the first page, and isRefresh
                // then replaces the list.
                lastJid = "";
                requestAnchors(true);
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestAnchors(false);
            }
        }, new OneRecyclerAdapterCallback() {
            @Override
            public OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                // Each holder gets the label "followed" and this page's mode.
                return new LikeViewHolder(parent, "followed", isLikeMode());
            }

            @Override
            public boolean accepts(int position, Object item) {
                return item instanceof AnchorItem;
            }
        });
        binding.emptyView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        // Grid spacing decoration built with 10dp converted to pixels.
        RecyclerView.ItemDecoration gridSpaceDecoration = RecyclerViewHelper.gridSpaceDecoration(1, RtlUtils.dpToPx(10), true);
        binding.recyclerView.getRecyclerView().addItemDecoration(gridSpaceDecoration);
        ((SimpleItemAnimator) binding.recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        // 新的喜欢事件监听
        LikeManager.getInstance().addListeners(this);
    }

    private boolean hasData() {
        List items = getItems();
        return items != null && !items.isEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_like;
    }

    @Override
    public boolean shouldShowToolbar() {
        return false;
    }

    protected abstract int getLikeType();

    protected abstract boolean isLikeMode();

    /**
     * Returns the adapter's own data list, not a copy, or null before the binding or adapter
     * exists.
     */
    List getItems() {
        if (binding == null) {
            return null;
        }
        if (binding.recyclerView.getAdapter() == null) {
            return null;
        }
        return binding.recyclerView.getAdapter().data;
    }

    /**
     * Both spinners are stopped for every state. State 0 is used when offline, 1 when there is no
     * data and 2 when the request fails. In state 1, the generic view is hidden and the like view
     * is set up for this mode, with VIP counted only when account info is present. Any other state
     * goes to emptyView.showStatus, whose third argument is true only after the first load while
     * the page is resumed and visible.
     */
    protected void showLoadState(int loadState) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();
        // 1: 无数据
        if (loadState == 1) {
            binding.emptyView.setVisibility(View.GONE);
            binding.likeShipEmptyView.setILike(isLikeMode());
            binding.likeShipEmptyView.setVIP(AccountManager.getInstance().accountInfo != null && CoinWallet.getInstance().isVip());
            binding.likeShipEmptyView.showEmptyData();
        } else {
            boolean hasData = loadState != 1 && hasData();
            binding.emptyView.showStatus(loadState, hasData, !firstLoad && isResumed() && getUserVisibleHint(), false);
            binding.likeShipEmptyView.hide();
        }
        firstLoad = false;
    }

    /**
     * When offline, load-more is disabled and state 0 is shown. Otherwise one page of 20 is
     * requested from lastJid, and the callbacks are bound until the fragment's DESTROY event.
     */
    protected void requestAnchors(final boolean isRefresh) {
        if (!RtlUtils.isNetworkAvailable(App.getInstance())) {
            binding.recyclerView.setLoadMoreEnabled(false);
            showLoadState(0);
            return;
        }
        final ApiCallback getAnchorListCallback = new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                VCProto.RelatedAnchorsResponse response = (VCProto.RelatedAnchorsResponse) object;
                // A null response or status -1 shows the empty state even if items are already
                // listed.
                if (response == null || response.status == -1) {
                    hasMoreData = false;
                    showLoadState(1);
                    return;
                }
                // The cursor and more-flag change only for a non-empty page. For example, a page
                // of 20 with restAnchorNumber 5 sets lastJid to the 20th jid and keeps load-more
                // on.
                if (response.anchorInfo != null && response.anchorInfo.length > 0) {
                    lastJid = response.anchorInfo[response.anchorInfo.length - 1].jid;
                    hasMoreData = response.restAnchorNumber > 0;
                }
                binding.emptyView.setVisibility(View.GONE);
                final List<VCProto.AnchorInfo> infoList = new ArrayList<>(Arrays.asList(response.anchorInfo));
                try {
                    // Only like mode caches anchors. A failure there is logged and does not stop
                    // the list update.
                    if (isLikeMode()) {
                        AnchorDialogHelper.cacheAnchors(infoList);
                    }
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
                // Checked before the list changes, so appending to an empty list takes the replace
                // path.
                final boolean emptyData = !hasData();
                final List<AnchorItem> anchorItems = new ArrayList<>();
                for (VCProto.AnchorInfo info : infoList) {
                    anchorItems.add(AnchorItem.from(info));
                }
                binding.recyclerView.setLoadMoreEnabled(hasMoreData);
                // Refreshes and empty lists replace the data. Otherwise anchors already shown are
                // filtered out; for example, listed jids {a, b} and page [b, c] append only [c].
                if (emptyData || isRefresh) {
                    setItems(anchorItems);
                } else {
                    // 过滤掉已在列表中的主播后追加
                    RxUtils.subscribe(Observable.create(new ObservableOnSubscribe<List<AnchorItem>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<AnchorItem>> e) throws Exception {
                            Set<String> itemSet = new HashSet<>();
                            for (AnchorItem item : (List<AnchorItem>) getItems()) {
                                itemSet.add(item.jid);
                            }
                            List<AnchorItem> emitList = new ArrayList<>();
                            for (AnchorItem anchorItem : anchorItems) {
                                if (!itemSet.contains(anchorItem.jid)) {
                                    emitList.add(anchorItem);
                                }
                            }
                            e.onNext(emitList);
                        }
                    }), new Consumer<List<AnchorItem>>() {
                        @Override
                        public void accept(List<AnchorItem> anchorItems) throws Exception {
                            binding.recyclerView.addData(anchorItems);
                        }
                    });
                }

            }

            @Override
            public void onFail(String error) {
                showLoadState(2);
            }
        };
        ApiHelper.requestRelatedAnchorsList(bindUntilEvent(FragmentEvent.DESTROY), getLikeType(), lastJid,
                20, getAnchorListCallback);
    }

    /**
     * The data is set without the adapter's own empty-view handling. A null or empty list switches
     * to state 1, and anything else hides the like-specific empty view.
     */
    protected void setItems(List<AnchorItem> anchorItems) {
        binding.recyclerView.setDataNoDealWithEmptyView((List) anchorItems);
        if (anchorItems == null || anchorItems.isEmpty()) {
            showLoadState(1);
        } else {
            binding.likeShipEmptyView.hide();
        }
    }

    @Override
    public void refresh() {
        if (binding == null) {
            return;
        }
        if (binding.recyclerView == null) {
            return;
        }
        binding.recyclerView.onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 新的喜欢事件监听移除
        LikeManager.getInstance().removeListeners(this);
    }

    /**
     * Removes, in place, every entry in the adapter's data with the given anchor's jid. It returns
     * that same list object, which callers then edit and pass to setItems.
     */
    protected List<AnchorItem> mergeWithExisting(AnchorItem anchorItem) {
        List anchorItems = binding.recyclerView.getAdapter().data;
        if (ListUtils.isNotEmpty(anchorItems)) {
            Iterator iterator = anchorItems.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(((AnchorItem) iterator.next()).jid, anchorItem.jid)) {
                    iterator.remove();
                }
            }
        }
        return anchorItems;
    }

    /** Back closes the VIP dialog a cell opened over this list. */
    @Override
    public boolean onBackPressed() {
        // Dismisses the dialog only if it is added, and returns true so the back press is
        // consumed; otherwise back is left to the caller.
        android.support.v4.app.Fragment dialog = getChildFragmentManager().findFragmentByTag("PurchaseVipDialog");
        if (dialog instanceof PurchaseVipDialog && dialog.isAdded()) {
            ((PurchaseVipDialog) dialog).dismiss();
            return true;
        }
        return false;
    }
}
