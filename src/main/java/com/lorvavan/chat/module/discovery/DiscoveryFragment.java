/*
 * Hosts three swipeable tabs in a ViewPager: hot, newest and followed anchors. The tab strip is
 * bound with the layout direction. initView builds the three child fragments once and keeps
 * references to them so that a local broadcast can ask them to reload. It also reports each page
 * selection to an optional listener and to the event tracker. For an anchor account it sends the
 * stored anchor status to the server at start-up. On either outcome it refreshes the status view
 * on the home screen's mine page and reloads the hot and newest tabs. The receiver registered in
 * initView is unregistered in onDestroy.
 */
package com.lorvavan.chat.module.discovery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.Toast;

import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorType;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseBindingFragment;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.databinding.LikeFragmentBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.mine.MineFragment;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DiscoveryFragment extends BaseTabFragment<LikeFragmentBinding> {
    /**
     * Pager pages in creation order (hot, newest, follow). The adapter reads this list, so its
     * order is the page order.
     */
    private List<Fragment> fragments;
    /**
     * Reversed in place for right-to-left layouts. Arrays.asList gives a fixed-size list, which
     * still allows an in-place reversal.
     */
    private List<String> tabTitles;
    /**
     * Optional. When it is null, page selections are neither forwarded nor tracked.
     */
    public TabSelectionListener tabListener;
    /**
     * Kept as fields so the broadcast receiver and the status callback can reach the pages after
     * creation.
     */
    BaseBindingFragment hotFragment;
    BaseBindingFragment newFragment;
    BaseBindingFragment followFragment;

    private BroadcastReceiver refreshReceiver;

    /**
     * Receives page index 0, 1 or 2 each time the pager selects a new page.
     */
    public interface TabSelectionListener {
        void onCurrentSelectedTab(int selectedTabIndex);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    public final void initView() {
        UIHelper.fixStatusBar(binding.tabLayout);
        tabTitles = Arrays.asList(
                getString(R.string.dis_hot),
                getString(R.string.dis_new),
                getString(R.string.dis_follow));

        if (RtlUtils.isRtl()) {
            Collections.reverse(tabTitles);
        }

        fragments = new ArrayList<>();
        Bundle hotBundle = new Bundle();
        // Each anchor tab gets its anchor type and a source label through arguments; the follow
        // tab gets none.
        hotBundle.putSerializable("anchorType", AnchorType.featured);
        hotBundle.putSerializable("source", "hot");
        DiscoveryTabsFragment hotAnchorFragment = new DiscoveryTabsFragment();
        hotAnchorFragment.setArguments(hotBundle);
        hotFragment = hotAnchorFragment;
        fragments.add(hotFragment);

        Bundle newBundle = new Bundle();
        newBundle.putSerializable("anchorType", AnchorType.newest);
        newBundle.putSerializable("source", "newest");
        NewAnchorTabsFragment newestAnchorFragment = new NewAnchorTabsFragment();
        newestAnchorFragment.setArguments(newBundle);
        newFragment = newestAnchorFragment;
        fragments.add(newFragment);

        followFragment = new FollowFragment();
        fragments.add(followFragment);

        // The child fragment manager makes the pages part of this fragment rather than of the
        // activity.
        binding.viewPager.setAdapter(new DiscoveryPagerAdapter(getChildFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabListener == null) {
                    return;
                }
                // Positions outside 0 to 2 are ignored; with three pages none occur.
                switch (position) {
                    case 0:
                        tabListener.onCurrentSelectedTab(0);
                        EventTracker.trackHotTab();
                        break;
                    case 1:
                        tabListener.onCurrentSelectedTab(1);
                        EventTracker.trackNewTab();
                        break;
                    case 2:
                        tabListener.onCurrentSelectedTab(2);
                        EventTracker.trackFollowTab();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jily.find.with.ACTION_REFRESH_DISCOVERY");
        // On the refresh action, the hot and newest tabs reload only for non-anchor accounts,
        // while the follow tab refreshes for every account.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is checked again even though the filter holds only this one action.
                if (TextUtils.equals(intent.getAction(), "com.jily.find.with.ACTION_REFRESH_DISCOVERY")) {
                    if (!AccountManager.isAnchor()) {
                        if (hotFragment != null) {
                            hotFragment.onPageShown();
                        }
                        if (newFragment != null) {
                            newFragment.onPageShown();
                        }
                    }
                    if (followFragment != null) {
                        followFragment.refresh();
                    }
                }
            }
        };

        // If the fragment has no activity here, the receiver is never registered and the broadcast
        // has no effect.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, filter);
        }

        binding.tabLayout.bindWithViewPager(binding.viewPager, RtlUtils.isRtl());
        binding.tabLayout.setTabView(tabTitles);
        binding.viewPager.setCurrentItem(0);
        // A limit of 3 keeps all three pages alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);

        if (AccountManager.isAnchor()) {
            // Read once and captured, so the success callback stores exactly the value that was
            // sent.
            final AnchorStatus status = AccountManager.getAnchorStatus();
            final boolean silent = true;
            ApiHelper.setCurrentAnchorStatus(bindUntilEvent(FragmentEvent.DESTROY), status, wrapCallback(new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    // Only a status the server accepted is written back to the account.
                    AccountManager.setAnchorStatus(status);
                    if (DiscoveryFragment.this.getActivity() != null) {
                        // The host activity must be a HomeActivity for this cast. The null checks
                        // that follow cover a mine page, or its binding, that doesn't exist yet.
                        MineFragment mineAnchorFragment = ((HomeActivity) DiscoveryFragment.this.getActivity()).binding.viewPager.getMineAnchorFragment();
                        if (mineAnchorFragment != null && mineAnchorFragment.binding != null && mineAnchorFragment.binding.anchorStatusView != null) {
                            mineAnchorFragment.binding.anchorStatusView.updateStatus();
                        }
                    }
                    // The hot and newest tabs reload once the status call ends, whether it
                    // succeeds or fails.
                    if (hotFragment != null) {
                        hotFragment.onPageShown();
                    }
                    if (newFragment != null) {
                        newFragment.onPageShown();
                    }
                    if (status.equals(AnchorStatus.idle)) {
                        if (!silent) {
                            EventTracker.trackAnchorStatus("online");
                            Toast.makeText(getContext(), getString(R.string.anchor_status_online), Toast.LENGTH_SHORT).show();
                        }
                    } else if (status.equals(AnchorStatus.offline)) {
                        if (!silent) {
                            EventTracker.trackAnchorStatus("offline");
                            Toast.makeText(getContext(), getString(R.string.anchor_status_offline), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFail(String err) {
                    // A failed update leaves the stored status unchanged but still refreshes the
                    // status view and both anchor tabs.
                    if (DiscoveryFragment.this.getActivity() != null) {
                        MineFragment mineAnchorFragment = ((HomeActivity) DiscoveryFragment.this.getActivity()).binding.viewPager.getMineAnchorFragment();
                        if (mineAnchorFragment != null && mineAnchorFragment.binding != null && mineAnchorFragment.binding.anchorStatusView != null) {
                            mineAnchorFragment.binding.anchorStatusView.updateStatus();
                        }
                    }
                    if (hotFragment != null) {
                        hotFragment.onPageShown();
                    }
                    if (newFragment != null) {
                        newFragment.onPageShown();
                    }
                }
            }));
        }
    }

    @Override
    public final void onDestroy() {
        // Any exception from unregistering is swallowed so that super.onDestroy still runs.
        try {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    final class DiscoveryPagerAdapter extends FragmentPagerAdapter {
        public DiscoveryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reports zero pages until initView has built the list.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on each
            // notifyDataSetChanged, so it asks the adapter for them again.
            return PagerAdapter.POSITION_NONE;
        }
    }

}
