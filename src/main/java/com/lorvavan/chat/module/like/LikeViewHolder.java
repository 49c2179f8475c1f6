/*
 * Binds an AnchorItem to a LikeItemView row for both the I-like and liked-me lists, with the
 * isILike flag chosen at construction. A click opens the user's detail screen when the anchor is
 * available and otherwise shows the VIP dialog, then logs the click. The flag also picks the
 * detail-source tag and is handed to the item view before its data is bound.
 */
package com.lorvavan.chat.module.like;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.dao.User;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.lorvavan.chat.utility.UIHelper;

public final class LikeViewHolder extends OneRecyclerViewHolder {

    boolean isILike;
    String source;

    @Override
    public void bind(int position, final Object data) {
        final AnchorItem item = (AnchorItem) data;
        // The listener is set again on every bind and captures the current item, so a recycled row
        // opens the item it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jid = item.jid;
                User user = item.user;
                // Without a jid there is nothing to open or log, so the click is ignored.
                if (TextUtils.isEmpty(jid)) {
                    return;
                }
                LikeItemView likeItemView = (LikeItemView) itemView;

                if (likeItemView.isAnchorAvailable()) {

                    String detailSource = isILike ? "i_like" : "like_me";
                    // With no cached user the detail screen loads by jid; otherwise it gets a
                    // profile converted from the user.
                    if (user == null) {
                        UserDetailActivity.start(itemView.getContext(), jid, detailSource, UIHelper.getRoot(itemView.getContext()));
                    } else {
                        UserDetailActivity.startWithProfile(itemView.getContext(), UserProfile.convert(user), detailSource, UIHelper.getRoot(itemView.getContext()));
                    }
                } else {
                    // The row's context is cast to HomeActivity, so this branch works only when
                    // the list lives in that activity.
                    likeItemView.showVIPDialog((HomeActivity) itemView.getContext());
                }

                // Logged after either branch, so clicks that only raise the VIP dialog are counted
                // too.
                if (AccountManager.isAnchor(jid)) {
                    EventTracker.logAnchorClick(source, jid);
                } else {
                    EventTracker.logUserClick(jid);
                }
            }
        });

        LikeItemView likeItemView = (LikeItemView) itemView;
        likeItemView.setMyLiked(isILike);
        likeItemView.bindData(item);
    }

    public LikeViewHolder(ViewGroup viewGroup, String source, boolean isILike) {
        // The row view is created here, so itemView is always a LikeItemView, which the casts in
        // bind depend on.
        super(new LikeItemView(viewGroup.getContext()));
        this.source = source;
        this.isILike = isILike;
    }
}
