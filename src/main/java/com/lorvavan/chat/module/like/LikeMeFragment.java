/*
 * Like-me list page, requesting like type 3 outside like mode. New-like events put the anchor at
 * the top of the list with no duplicate jid, and hiding the page clears LikeManager's new-like
 * flag. It records VIP state in initView and refreshes when an account change reports VIP while
 * that recorded state is false.
 */
package com.lorvavan.chat.module.like;

import com.lorvavan.chat.module.account.AccountChangeListener;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.module.discovery.model.AnchorItem;

import java.util.List;

public final class LikeMeFragment extends LikeListFragment implements AccountChangeListener, LikeManager.LikeListener {

    /**
     * Assigned only in initView. If the user was not VIP then, every later account change that
     * reports VIP triggers a refresh.
     */
    private boolean wasVip = false;

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        LikeManager.getInstance().setHasNewLike(false);
    }

    @Override
    public void initView() {
        super.initView();
        wasVip = CoinWallet.getInstance().isVip();
        AccountManager.getInstance().addListener(this);
    }

    @Override
    public void onItemAdded(AnchorItem anchorItem) {
        // mergeWithExisting drops any earlier entry for this jid, so the new like appears once,
        // first.
        List<AnchorItem> items = mergeWithExisting(anchorItem);
        items.add(0, anchorItem);
        setItems(items);
    }

    @Override
    public void onAnchorLiked(AnchorItem anchorItem) {

    }

    @Override
    public void onItemUpdated(int position, AnchorItem anchorItem) {
    }

    @Override
    public void onLikeStateChanged(boolean liked) {

    }

    @Override
    protected int getLikeType() {
        return 3;
    }

    @Override
    protected boolean isLikeMode() {
        return false;
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        if (accountInfo == null || accountInfo.userAccount == null) {
            return;
        }
        // Account changes with null info, and changes while already VIP at initView, are ignored.
        if (!wasVip && accountInfo.userAccount.isVip) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addListener call in initView.
        AccountManager.getInstance().removeListener(this);
    }
}
