/*
 * Hosts two pages in a view pager, an I-like list at index 0 and a liked-me list at index 1, with
 * a custom tab layout bound to the pager. initView builds the page list, installs the adapter and
 * wires page changes to the outside listener, event logging and refreshTab. It then registers with
 * the LikeManager singleton so that like-state changes refresh the badge on the second tab, and
 * onDestroy unregisters it. pendingTab is read only at the end of initView, so it has to be set
 * before the view is built.
 */
package com.lorvavan.chat.module.like;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.databinding.LikeFragmentBinding;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.ui.widgets.BackPressHandler;
import com.lorvavan.chat.utility.AppLogger;
import com.lorvavan.chat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LikeFragment extends BaseTabFragment<LikeFragmentBinding> implements LikeManager.LikeListener, BackPressHandler {

    /**
     * Optional; while it is null, page selections skip both the callback and the show-event
     * logging.
     */
    public OnLikeTabSelectListener listener;
    /**
     * Set once all wiring in initView is done; nothing in this class reads it.
     */
    public boolean initialized = false;
    /** A sub-tab asked for before the tabs exist (a notification opening a new home), selected once they do. */
    public int pendingTab = 0;

    private List<String> tabTitles;// 标题
    /**
     * The order of this list fixes the page positions (0 is I-like, 1 is liked-me), and it must
     * match tabTitles and getPageTitle.
     */
    private List<LikeTabPage> fragments;// ViewPage界面

    public ILikeFragment likedFragment;
    LikeMeFragment likedMeFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    public final void initView() {
        UIHelper.fixStatusBar(binding.tabLayout);

        fragments = new ArrayList<>();
        likedFragment = new ILikeFragment();
        likedMeFragment = new LikeMeFragment();

        fragments.add(likedFragment);
        fragments.add(likedMeFragment);

        // The adapter reads the fragments field when the pager asks for pages, so the list has to
        // be filled before setAdapter.
        binding.viewPager.setAdapter(new LikePagerAdapter(getChildFragmentManager()));
        // With only two pages, a limit of 2 keeps both pages alive once they are created.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0, false);
        // The first show event is logged here because the page-change listener is added later and
        // does not fire for this initial page.
        EventTracker.logEvent("event_i_like_show");

        tabTitles = Arrays.asList(
                getString(R.string.likeship_Iliked_title),
                getString(R.string.likeship_likedme_title)
        );

        binding.tabLayout.bindWithViewPager(binding.viewPager);
        binding.tabLayout.setTabView(tabTitles);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Returning early also skips the event logging below.
                if (listener == null) {
                    return;
                }
                switch (position) {
                    case 0:
                        listener.onLikeCurrentSelectIndex(0);
                        EventTracker.logEvent("event_i_like_show");
                        break;
                    case 1:
                        listener.onLikeCurrentSelectIndex(1);
                        EventTracker.logEvent("event_like_me_show");
                        break;
                }
                // Keeps the custom tab highlight in step with the pager's current item.
                refreshTab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initialized = true;

        // Registered only once the views exist, so onLikeStateChanged can reach the badge;
        // onDestroy removes it again.
        LikeManager.getInstance().addListeners(this);

        // Applies the current hasNewLike value once, because the listener only hears about later
        // changes.
        updateBadge();
        // ViewPager clamps an out-of-range pendingTab to 0..1. A value of 1 fires onPageSelected,
        // because the listener is already attached.
        binding.viewPager.setCurrentItem(pendingTab, false);
    }

    /**
     * Finds the badge image in the custom view of tab 1 (liked-me) and shows it only while
     * LikeManager.hasNewLike is true. Any exception along the lookup chain, such as a missing tab,
     * is logged and swallowed, and the badge is left as it was.
     */
    private void updateBadge() {
        try {
            View customView = binding.tabLayout.getmBinding().tabs.getTabAt(1).getCustomView();
            if (customView != null) {
                ImageView badge = customView.findViewById(R.id.badge);
                if (badge != null) {
                    badge.setVisibility(LikeManager.getInstance().hasNewLike ? View.VISIBLE : View.GONE);
                }
            }
        } catch (Exception e) {
            AppLogger.log(e);
        }
    }

    @Override
    public void onLikeStateChanged(boolean hasLike) {
        updateBadge();
    }

    /**
     * Item-level callbacks are ignored here and only the badge reacts to the manager.
     */
    @Override
    public void onItemUpdated(int position, AnchorItem item) {

    }

    @Override
    public void onItemAdded(AnchorItem item) {

    }

    @Override
    public void onAnchorLiked(AnchorItem item) {

    }

    /**
     * Does nothing before the binding and pager exist, and ignores positions other than 0 and 1.
     * For the current page it calls onPageHidden on that page's fragment and highlights the
     * matching tab.
     */
    @Override
    public void refreshTab() {
        if (binding == null)
            return;
        if (binding.viewPager == null)
            return;
        switch (binding.viewPager.getCurrentItem()) {
            case 0:
                if (likedFragment != null) {
                    likedFragment.onPageHidden();
                }
                binding.tabLayout.setCurrentTab(0);
                break;
            case 1:
                if (likedMeFragment != null) {
                    likedMeFragment.onPageHidden();
                }
                binding.tabLayout.setCurrentTab(1);
                break;
        }
    }

    public interface OnLikeTabSelectListener {
        void onLikeCurrentSelectIndex(int position);
    }


    /**
     * Serves pages straight from the outer fragments list.
     */
    class LikePagerAdapter extends FragmentPagerAdapter {


        public LikePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // The count stays 0 until initView has built the list.
            if (fragments == null)
                return 0;
            return fragments.size();// 设置需要显示的fragment个数
        }

        @Override
        public Fragment getItem(int position) {
            // Elements are held as LikeTabPage and cast to Fragment; the position must lie within
            // the list.
            return (Fragment) fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the same two resource strings as tabTitles, and any other position gets an
            // empty title.
            switch (position) {
                case 0:
                    return getString(R.string.likeship_Iliked_title);
                case 1:
                    return getString(R.string.likeship_likedme_title);
                default:
                    return "";
            }
        }

        // Always recreate pages when the data set changes
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListeners in initView, so the shared manager stops calling this fragment
        // once it is destroyed.
        LikeManager.getInstance().removeListeners(this);
    }

    /**
     * Only the liked-me page is offered the back press, and dispatchBackable's result is passed
     * straight through.
     */
    @Override
    public boolean onBackPressed() {
        return UIHelper.dispatchBackable(likedMeFragment);
    }
}
