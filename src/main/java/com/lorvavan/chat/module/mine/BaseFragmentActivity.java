/*
 * Inflates a layout with a single container and swaps fragments into it. User info changes are
 * handed to onUserInfoUpdated, which each subclass implements to rebuild its content.
 */
package com.lorvavan.chat.module.mine;

import android.support.v4.app.Fragment;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityBaseFragmentBinding;
import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * A screen showing one fragment (a profile, a video), rebuilt when the stored user info changes.
 */
public abstract class BaseFragmentActivity extends VideoChatActivity<ActivityBaseFragmentBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_fragment;
    }

    protected void showFragment(Fragment fragment) {
        // Commits at once, even after the state is saved, so the fragment is in place when this
        // returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onUserInfoChanged(VCProto.UserInfo userInfo) {
        onUserInfoUpdated(userInfo);
    }

    public abstract void onUserInfoUpdated(VCProto.UserInfo userInfo);
}
