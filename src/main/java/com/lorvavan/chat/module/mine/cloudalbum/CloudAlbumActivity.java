/*
 * Hosts the cloud album screen as a view pager holding a single CloudAlbumFragment, which is
 * created in initView. Activity results are passed on to that fragment. Once the fragment exists,
 * the back key is handed to it, so the fragment decides what back does.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityViewPagerBinding;

import java.util.ArrayList;
import java.util.List;

public class CloudAlbumActivity extends VideoChatActivity<ActivityViewPagerBinding> {

    /**
     * Plain launch with no extras and no result expected.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CloudAlbumActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Pages backing the pager adapter; filled only in initView.
     */
    List<BaseTabFragment> fragments;

    /**
     * Kept separately so results and back presses can reach the fragment directly.
     */
    BaseTabFragment albumFragment;

    @Override
    public final void initView() {
        fragments = new ArrayList<>();
        albumFragment = CloudAlbumFragment.newInstance();
        fragments.add(albumFragment);
        // The adapter reads fragments at paging time, so the list must be filled before the
        // adapter is set.
        binding.viewPager.setAdapter(new CloudAlbumPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the album fragment receives them too; this is skipped before
        // initView has run.
        if (albumFragment != null) {
            albumFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // When the fragment exists, super is not called, so finishing is left to
        // CloudAlbumFragment.onBackPressed.
        if (albumFragment != null) {
            ((CloudAlbumFragment) albumFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_viewpager;
    }

    /**
     * An inner class, so getItem and getCount read the activity's fragments list; position 0 is
     * the only page.
     */
    final class CloudAlbumPagerAdapter extends FragmentPagerAdapter {

        public CloudAlbumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }
    }
}
