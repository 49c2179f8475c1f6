/*
 * Binds one greeting-anchor grid cell: user info, a picture, an online status, the country name
 * and flag, and a fixed photo height for three columns. Both binding entry points,
 * onBindViewHolder and bindItem, cast the item to AnchorGreetItem and share bindAnchorItem. Both
 * view-holder factories return the base class's binding holder.
 */
package com.lorvavan.chat.module.greet;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.dao.User;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ItemGreetAnchorInfoBinding;
import com.lorvavan.chat.module.discovery.adapter.UserSizeProvider;
import com.lorvavan.chat.module.discovery.model.AnchorGreetItem;
import com.lorvavan.chat.module.mine.edit.CountryFlags;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingItemAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;
import com.lorvavan.chat.utility.ImageLoader;

import java.util.List;

public final class GreetAnchorAdapter extends BindingItemAdapter {

    /**
     * Overwritten on each bind, so these fields describe only the most recently bound cell.
     */
    private AnchorGreetItem item;
    private ItemGreetAnchorInfoBinding binding;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Any item other than an AnchorGreetItem throws ClassCastException here; GreetActivity
        // registers this adapter for that type only.
        bindAnchorItem((BindingViewHolder) holder, (AnchorGreetItem) item);
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item) {
        bindAnchorItem(holder, (AnchorGreetItem) item);
    }

    private void bindAnchorItem(BindingViewHolder<ItemGreetAnchorInfoBinding> holder, AnchorGreetItem item) {
        super.bindItem(holder, item);
        this.binding = holder.binding;
        this.item = item;

        // A null item leaves the cell's previous contents in place and changes only the height
        // below.
        if (this.item != null) {
            User user = this.item.anchorItem.user;
            String userUri = null;
            // Without a user, info and status are removed from the layout, the country row keeps
            // its space as INVISIBLE, and the avatar is loaded with null.
            if (user == null) {
                binding.infoLayout.setVisibility(View.GONE);
                binding.statusLayout.setVisibility(View.GONE);
                binding.countryLayout.setVisibility(View.INVISIBLE);
                ImageLoader.loadImage(binding.ivAvatar, null);
            } else {
                // All three rows are made visible again because a recycled cell may have hidden
                // them for an earlier item without a user.
                binding.infoLayout.setVisibility(View.VISIBLE);
                binding.statusLayout.setVisibility(View.VISIBLE);
                binding.countryLayout.setVisibility(View.VISIBLE);
                binding.setUser(user);
                binding.setAnchorItem(this.item.anchorItem);
                // The picture is the first album entry when albums are non-empty, otherwise the
                // avatar URL, otherwise null; albums [a, b] give a even when an avatar exists.
                if ((user.getAlbums() != null) && (!user.getAlbums().isEmpty())) {
                    List<String> uriList = user.getAlbums();
                    userUri = uriList.get(0);
                } else if (user.getAvatarURL() != null) {
                    userUri = user.getAvatarURL();
                }
                ImageLoader.loadImage(binding.ivAvatar, userUri);

                // get status
                binding.ivStatus.setImageResource(R.drawable.dot_green);
                binding.tvStatus.setText(R.string.status_online);
                // country icon
                String countryAbb = user.getCountryCode();
                binding.tvCountry.setText(CountryNames.getName(countryAbb));
                binding.ivCountryFlag.setImageResource(CountryFlags.getFlag(user.getCountryCode()));
            }
        }

        // The height is set on every bind, including null items, so every cell shares the same
        // three-column photo height.
        View view = holder.itemView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = UserSizeProvider.getInstance().computerUserItemPhotoHeightWith3Span();
                view.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public BindingViewHolder<ItemGreetAnchorInfoBinding> createItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return (BindingViewHolder<ItemGreetAnchorInfoBinding>) super.createItemViewHolder(inflater, parent);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return (BindingViewHolder<ItemGreetAnchorInfoBinding>) super.createItemViewHolder(inflater, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_greet_anchor_info;
    }

    public int getSpanSize() {
        return 0;
    }
}
