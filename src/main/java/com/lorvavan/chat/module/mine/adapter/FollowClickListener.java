/*
 * Opens the detail screen for a followed user when a list row is tapped. The stored User is
 * converted to a UserProfile only at click time, and the holder's source tag and the root found
 * from the row's context are passed along.
 */
package com.lorvavan.chat.module.mine.adapter;

import android.view.View;

import co.weldania.core.dao.User;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.utility.UIHelper;

final class FollowClickListener implements View.OnClickListener {
    final FollowViewHolder holder;
    final User user;

    FollowClickListener(FollowViewHolder holder, User user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        UserProfile profile = UserProfile.convert(user);
        // holder.source is read when the row is tapped, so the tag stored when the holder was
        // created is the one used.
        UserDetailActivity.startWithProfile(holder.itemView.getContext(),
                profile, holder.source, UIHelper.getRoot(holder.itemView.getContext()));
    }
}
