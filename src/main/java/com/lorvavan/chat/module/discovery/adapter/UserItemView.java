/*
 * A grid cell that shows a User with the user-info layout, sized to the shared photo height.
 * bindData hands the user to data binding and loads the first album image with Glide.
 */
package com.lorvavan.chat.module.discovery.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.weldania.core.dao.User;

import com.bumptech.glide.Glide;
import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.UserInfoBinding;
import com.lorvavan.chat.module.discovery.listener.AnchorClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserItemView extends FrameLayout implements View.OnClickListener {

    private UserInfoBinding mBinding;
    private User mUserInfo;
    private AnchorClickListener mOnUserClickListener;

    public UserItemView(Context context) {
        super(context);
        init();
    }

    public void init() {
        setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UserSizeProvider.getInstance().computerUserItemPhotoHeight()));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_info, this, true);

    }

    public void registerClickListener(AnchorClickListener onUserClickListener) {
        setOnClickListener(this);
        mOnUserClickListener = onUserClickListener;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The user is passed to the binding even when null; the photo is loaded only if an album image
     * exists.
     */
    public void bindData(User userInfo) {
        mUserInfo = userInfo;
        mBinding.setUser(userInfo);
        if (userInfo != null && userInfo.getAlbums().size() > 0) {
            Glide.with(App.getInstance())
                    .asBitmap()
                    .load(userInfo.getAlbums().get(0))
                    .into(mBinding.photo);
        } else {
            // Clears the photo so a recycled cell does not keep an earlier user's image.
            mBinding.photo.setImageBitmap(null);
        }
    }
}
