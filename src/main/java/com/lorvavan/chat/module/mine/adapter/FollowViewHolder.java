/*
 * Binds one row of a follow list. Each bind casts the item to a VipUser, fills the name, avatar,
 * VIP badge and coin count from it and its User, and installs a FollowClickListener that opens
 * that user's details with this holder's source tag.
 */
package com.lorvavan.chat.module.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.jily.find.with.R;
import com.lorvavan.chat.model.VipUser;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.lorvavan.chat.utility.ImageLoader;

public final class FollowViewHolder extends OneRecyclerViewHolder {
    /**
     * Source tag given at creation; FollowClickListener reads it when a row is tapped.
     */
    String source;

    public FollowViewHolder(ViewGroup parent, String source) {
        super(parent, R.layout.item_follow);
        this.source = source;
    }

    @Override
    public final void bind(int position, Object data) {
        final VipUser user = (VipUser) data;
        final User chatUser = user.getUser();
        // A fresh listener is made on each bind, so a recycled row never opens the user it showed
        // before.
        itemView.setOnClickListener(new FollowClickListener(this, chatUser));

        TextView tv_name = itemView.findViewById(R.id.tv_name);
        tv_name.setText(chatUser.getName());

        ImageView iv_icon = itemView.findViewById(R.id.iv_icon);
        ImageLoader.loadAvatar(iv_icon, chatUser.getAvatarURL());

        ImageView iv_vip = itemView.findViewById(R.id.iv_vip);
        iv_vip.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);

        TextView tv_coins = itemView.findViewById(R.id.tv_coins);
        // A negative retained-coin count hides the label: -1 hides it, while 0 shows "0".
        tv_coins.setVisibility(user.getRetainCoins() >= 0 ? View.VISIBLE : View.GONE);
        if (user.getRetainCoins() >= 0) {
            tv_coins.setText(String.valueOf(user.getRetainCoins()));
        }
    }
}
