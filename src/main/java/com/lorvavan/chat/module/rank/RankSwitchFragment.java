/*
 * Hosts a daily and a weekly ranking page in a ViewPager, with two text tabs above it. The
 * rank_page argument decides whether the pages are RankFragment or RichRankFragment, each built
 * with type 2 for daily and 3 for weekly. Tab clicks and page swipes both go through selectTab,
 * which keeps the tabs' selected state, bold style and pager position in step. onTabVisible passes
 * visibility on to whichever page is current, so that page can decide whether to reload.
 */
package com.lorvavan.chat.module.rank;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.databinding.FragmentRankSwitchBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RankSwitchFragment extends BaseTabFragment<FragmentRankSwitchBinding>
        implements View.OnClickListener {

    /**
     * Holds both pages for charm or rich rankings and stays empty for any other rank_page; the
     * pager adapter reads this same list.
     */
    private List<Fragment> pages;
    private int rankPage;

    public static RankSwitchFragment newInstance(int page) {
        RankSwitchFragment fragment = new RankSwitchFragment();

        Bundle args = new Bundle();
        args.putInt("rank_page", page);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_rank_switch;
    }

    @Override
    public final void initView() {
        rankPage = getArguments().getInt("rank_page");

        pages = new ArrayList<>();
        // rank_page 0 gives charm pages and 1 gives rich pages; any other value leaves the pager
        // empty, while the titles below still hold two entries.
        if (rankPage == 0) {
            pages.add(RankFragment.newInstance(2));
            pages.add(RankFragment.newInstance(3));
        } else if (rankPage == 1) {
            pages.add(RichRankFragment.newInstance(2));
            pages.add(RichRankFragment.newInstance(3));
        }

        List<String> titles = Arrays.asList(getContext().getString(R.string.daily), getContext().getString(R.string.weekly));
        binding.viewPager.setAdapter(new RankPagerAdapter(getChildFragmentManager(), pages, titles));
        // A limit of 2 covers both pages, so switching tabs never destroys the other page.
        binding.viewPager.setOffscreenPageLimit(2);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.viewPager.setCurrentItem(position, false);
                if (position == 0) {
                    selectTab(2, false);
                } else {
                    selectTab(3, false);
                }
                onTabVisible();
            }
        });

        binding.tvDaily.setOnClickListener(this);
        binding.tvWeekly.setOnClickListener(this);

        binding.tvDaily.setSelected(true);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_daily:
                selectTab(2, true);
                break;
            case R.id.tv_weekly:
                selectTab(3, true);
                break;
            default:
                break;
        }
    }

    /**
     * Tab codes 2 and 3 match the rank types given to the pages and map to pager positions 0 and
     * 1; any other code changes nothing.
     */
    private void selectTab(int tab, boolean smoothScroll) {
        if (tab == 2) {
            binding.tvDaily.setSelected(true);
            binding.tvWeekly.setSelected(false);

            binding.tvDaily.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvWeekly.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            binding.viewPager.setCurrentItem(0, smoothScroll);
        } else if (tab == 3) {
            binding.tvDaily.setSelected(false);
            binding.tvWeekly.setSelected(true);

            binding.tvDaily.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvWeekly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            binding.viewPager.setCurrentItem(1, smoothScroll);
        }
    }

    /**
     * Passes visibility to the current page, guarding every step because this can be called before
     * initView or after the view is gone.
     */
    @Override
    public final void onTabVisible() {
        if (binding == null) {
            return;
        }
        if (binding.viewPager == null) {
            return;
        }
        if (pages == null) {
            return;
        }
        // Guards against an empty pages list, where any current index is out of range.
        if (binding.viewPager.getCurrentItem() >= pages.size()) {
            return;
        }
        Fragment page = pages.get(binding.viewPager.getCurrentItem());
        if (page == null) {
            return;
        }
        // Only the two known page types are forwarded; any other fragment type is ignored.
        if (page instanceof RankFragment) {
            ((RankFragment) page).onTabVisible();
        } else if (page instanceof RichRankFragment) {
            ((RichRankFragment) page).onTabVisible();
        }
    }


    /**
     * Serves the shared pages list and the fixed titles. Returning POSITION_NONE makes the pager
     * treat every page as changed whenever notifyDataSetChanged is called, so pages are re-added
     * instead of reused.
     */
    final class RankPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public RankPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public final int getCount() {
            // A null list counts as no pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public final int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }
}
