/*
 * Top-level ranking screen with two tabs, charm and rich, each a RankSwitchFragment. initView
 * builds both pages, opens the one named by the rank_page argument, and binds the tab strip to the
 * pager. Each page change notifies the optional listener, records a tracking event and calls
 * onTabVisible. That method forwards visibility to the current page and keeps the tab strip's
 * selection in sync.
 */
package com.lorvavan.chat.module.rank;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.databinding.LikeFragmentBinding;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RankTabFragment extends BaseTabFragment<LikeFragmentBinding> {

    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * References to both pages are kept so onTabVisible can reach them without going through the
     * fragment manager.
     */
    private RankSwitchFragment charmingFragment;
    private RankSwitchFragment richFragment;

    private boolean initialized = false;

    /**
     * Optional, set by the host; when null, page changes are neither reported nor tracked.
     */
    public OnRankCurrentSelectListener listener;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    public final void initView() {
        UIHelper.fixStatusBar(binding.tabLayout);

        fragments = new ArrayList<>();
        charmingFragment = RankSwitchFragment.newInstance(0);
        richFragment = RankSwitchFragment.newInstance(1);
        fragments.add(charmingFragment);
        fragments.add(richFragment);

        binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        binding.viewPager.setOffscreenPageLimit(2);
        // Without arguments the charm page opens first; otherwise rank_page picks the starting
        // page.
        binding.viewPager.setCurrentItem(getArguments() == null ? 0 : getArguments().getInt("rank_page"), false);

        titles = Arrays.asList(getString(R.string.rank_charming), getString(R.string.rank_rich));
        // The tab strip follows the pager, and its labels come from the same two strings the
        // adapter uses as page titles.
        binding.tabLayout.bindWithViewPager(binding.viewPager);
        binding.tabLayout.setTabView(titles);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (listener == null) {
                    return;
                }
                switch (position) {
                    case 0:
                        listener.onRankCurrentSelectIndex(0);
                        EventTracker.trackRankCharmingSelected();
                        break;
                    case 1:
                        listener.onRankCurrentSelectIndex(1);
                        EventTracker.trackRankRichSelected();
                        break;
                    default:
                        break;
                }
                onTabVisible();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initialized = true;
    }

    @Override
    public final void onTabVisible() {
        if (binding == null) {
            return;
        }

        if (binding.viewPager == null) {
            return;
        }

        switch (binding.viewPager.getCurrentItem()) {
            case 0:
                if (charmingFragment != null) {
                    charmingFragment.onTabVisible();
                }
                binding.tabLayout.setCurrentTab(0);
                break;
            case 1:
                if (richFragment != null) {
                    richFragment.onTabVisible();
                }
                binding.tabLayout.setCurrentTab(1);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the outer fragments list, so it shows whatever initView put there. POSITION_NONE makes
     * the pager re-add pages after notifyDataSetChanged.
     */
    final class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Titles match the tab labels; any position beyond the two pages gets an empty title.
            switch (position) {
                case 0:
                    return getString(R.string.rank_charming);
                case 1:
                    return getString(R.string.rank_rich);
                default:
                    return "";
            }
        }

        @Override
        public final int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }

    public interface OnRankCurrentSelectListener {
        void onRankCurrentSelectIndex(int index);
    }
}
