/*
 * Holder for hot-list cells that creates a HotAnchorItemView and, on every bind, sets a click
 * handler for that item before filling the view. A click opens the user detail screen with the
 * loaded profile or just the ID, then records an anchor click with the source or a plain user
 * click.
 */
package com.lorvavan.chat.module.discovery.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.dao.User;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.lorvavan.chat.utility.UIHelper;

public final class HotAnchorItemViewHolder extends OneRecyclerViewHolder {

    String source;

    @Override
    public final void bind(int position, Object item) {
        final AnchorItem anchorItem = (AnchorItem) item;
        // Rebuilt on each bind so the handler refers to the item now shown, not one from before
        // recycling.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                String userId = anchorItem.userId;
                User user = anchorItem.user;
                // An empty user ID makes the click do nothing, including no tracking.
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                // With no loaded user, the detail screen is opened by ID; otherwise the profile is
                // converted and passed along.
                if (user == null) {
                    UserDetailActivity.start(itemView.getContext(), userId, source, UIHelper.getRoot(itemView.getContext()));
                } else {
                    UserDetailActivity.startWithProfile(itemView.getContext(), UserProfile.convert(user), source,  UIHelper.getRoot(itemView.getContext()));
                }
                // The anchor check on the ID chooses which tracking event fires and whether the
                // source is included.
                if (AccountManager.isAnchor(userId)) {
                    EventTracker.trackAnchorClick(source, userId);
                } else {
                    EventTracker.trackUserClick(userId);
                }
            }
        });
        ((HotAnchorItemView) itemView).bindData(anchorItem);
    }

    public HotAnchorItemViewHolder(ViewGroup parent, String source) {
        super(new HotAnchorItemView(parent.getContext()));
        this.source = source;
    }
}
