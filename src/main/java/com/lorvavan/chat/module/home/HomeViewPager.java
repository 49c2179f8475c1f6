/*
 * Hosts the home screen pages and the state of their inner tabs. init builds the page list once:
 * anchors get DiscoveryFragment, users get DiscoverTabFragment, then like, messages and mine, and
 * users also get a rank page at the end. init must run before selectPage or getCurrentFragment,
 * and the context must be a HomeActivity. The fragments report their inner tab changes and unread
 * counts back through the listener interfaces implemented here. The pager stores those tab indices
 * and forwards unread counts to MessageIconListener. Touch swiping is off unless
 * setCanScroll(true) is called, so pages normally change only through selectPage.
 */
package com.lorvavan.chat.module.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.chat.manager.ChatManager;
import com.lorvavan.chat.module.discovery.DiscoveryFragment;
import com.lorvavan.chat.module.like.LikeFragment;
import com.lorvavan.chat.module.match.DiscoverTabFragment;
import com.lorvavan.chat.module.messages.MessagesFragment;
import com.lorvavan.chat.module.mine.MineFragment;
import com.lorvavan.chat.module.rank.RankTabFragment;
import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPager extends RtlViewPager implements DiscoveryFragment.TabSelectionListener,
        LikeFragment.OnLikeTabSelectListener, MessagesFragment.MessageTabListener,
        MessagesFragment.UnreadCountListener, RankTabFragment.OnRankCurrentSelectListener {

    /**
     * Null until init. The order discovery, like, messages, mine, then rank for users makes
     * positions 0 to 3 match the INDEX_ constants.
     */
    private List<BaseTabFragment> mFragments;
    private LikeFragment mLikeFragment;
    private DiscoverTabFragment mDiscoverFragment;
    private MineFragment mMineAnchorFragment;
    private MessagesFragment messagesFragment;
    private RankTabFragment mRankFragment;
    /**
     * Must be set before any unread count arrives, since onUnreadMessageCountUpdate calls it
     * without a null check.
     */
    private MessageIconListener mMessageIconListener;
    /**
     * Last inner tab indices reported by the fragments through their listener callbacks.
     */
    private int mDiscoveryCurrentSelectIndex;
    private int mLikeCurrentSelectIndex;
    private int mRankCurrentSelectIndex;
    private int mMessageCurrentTabIndex = 0;

    /**
     * A negative value that is never a real position; selectPage maps it to the rank fragment's
     * position.
     */
    public static int INDEX_RANK = -100;
    public static final int INDEX_DISCOVERY = 0;
    public static final int INDEX_LIKE = 1;
    public static final int INDEX_MESSAGE = 2;
    public static final int INDEX_MINE = 3;
    /**
     * selectPage ignores this value and leaves the current page unchanged.
     */
    public static final int INDEX_GAME = -200;

    /**
     * False by default, so user swipes are blocked until setCanScroll(true).
     */
    private boolean isCanScroll = false;

    /**
     * Same value as INDEX_RANK; the three-argument setCurrentItem tests against this name.
     */
    public static final int USER_INDEX_RANK = -100;

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpdateMessageIconListener(MessageIconListener messageIconListener) {
        this.mMessageIconListener = messageIconListener;
    }

    public Fragment getCurrentFragment() {
        // Throws a NullPointerException if called before init, because mFragments is still null.
        return mFragments.get(getCurrentItem());
    }

    public LikeFragment getLikeFragment() {
        return mLikeFragment;
    }

    public MineFragment getMineAnchorFragment() {
        return mMineAnchorFragment;
    }

    public void init() {
        mFragments = new ArrayList<>();

        // The account type decides which discovery page comes first and whether a rank page is
        // added.
        if (AccountManager.isAnchor()) {
            DiscoveryFragment discoveryFragment = new DiscoveryFragment();
            // Only the anchor discovery page reports its tab changes back to onCurrentSelectedTab.
            discoveryFragment.tabListener = this;
            mFragments.add(discoveryFragment);
        } else {
            mDiscoverFragment = new DiscoverTabFragment();
            mFragments.add(mDiscoverFragment);
        }

        mLikeFragment = new LikeFragment();
        mLikeFragment.listener = this;
        mFragments.add(mLikeFragment);

        messagesFragment = new MessagesFragment();
        messagesFragment.messageTabListener = this;
        messagesFragment.unreadCountListener = this;
        mFragments.add(messagesFragment);

        //add MineFragment
        mMineAnchorFragment = new MineFragment();
        mFragments.add(mMineAnchorFragment);

        // Users' rank page follows the four, at the position selectPage gives INDEX_RANK.
        if (!AccountManager.isAnchor()) {
            mRankFragment = new RankTabFragment();
            mRankFragment.listener = this;
            mFragments.add(mRankFragment);
        }

        // The limit equals the page count (4 for anchors, 5 for users), so no page is destroyed
        // when it goes off screen.
        setOffscreenPageLimit(mFragments.size());

        // The cast fails unless this view is inflated inside a HomeActivity.
        setAdapter(new HomeFragmentAdapter(((HomeActivity) getContext()).getSupportFragmentManager()));
    }

    public void selectPage(int position) {
        // The club has no page (it opens the game center); rank is the page after mine.
        if (position == INDEX_GAME) {
            return;
        }
        if (position == INDEX_RANK) {
            // For users the rank page was added fifth, so this yields 4.
            position = mFragments.indexOf(mRankFragment);
        }
        // The jump is not animated.
        setCurrentItem(position, false);
        // message notifications are only wanted while the messages page is not shown
        ChatManager.getInstance().notificationEnabled = position != INDEX_MESSAGE;
        // Only the rank and like pages get onPageShow here; the other pages are shown without this
        // call.
        if (mFragments != null && getCurrentFragment() != null
                && (getCurrentFragment() instanceof RankTabFragment || getCurrentFragment() instanceof LikeFragment)) {
            ((BaseTabFragment) getCurrentFragment()).onPageShow();
        }
    }

    /**
     * Selects an inner tab of a page without changing the outer page. Discovery and mine take no
     * inner tab, so those indices do nothing.
     */
    public void setCurrentItem(int index, int tabIndex, int fromIndex) {
        if (index != USER_INDEX_RANK) {
            switch (index) {
                case INDEX_LIKE:
                    // the like fragment's views are only usable once it is initialized
                    if (mLikeFragment.initialized) {
                        mLikeFragment.binding.viewPager.setCurrentItem(tabIndex, false);
                    } else {
                        // The like page is not ready yet, so the tab is stored in pendingTab
                        // instead of being applied now.
                        mLikeFragment.pendingTab = tabIndex;
                    }
                    break;
                case INDEX_MESSAGE:
                    // Without a binding the request is dropped; unlike the like page, nothing is
                    // stored for later.
                    if (messagesFragment.binding != null) {
                        messagesFragment.binding.viewPager.setCurrentItem(tabIndex, false);
                    }
                    break;
                default:
                    break;
            }
        } else if (mRankFragment != null) {
            // Charm 0 or rich 1: at once when the rank page is built, else as the page's start tab.
            mRankCurrentSelectIndex = tabIndex;
            if (mRankFragment.binding != null) {
                mRankFragment.binding.viewPager.setCurrentItem(tabIndex, false);
            } else {
                Bundle args = new Bundle();
                args.putInt("rank_page", tabIndex);
                // The tab is handed over as the "rank_page" argument, for example 1 for rich.
                mRankFragment.setArguments(args);
            }
        }
    }

    @Override
    public void onUnreadMessageCountUpdate(int messageType, int messageCount) {
        // Passes the type and count through unchanged to the icon listener.
        mMessageIconListener.onMessageIconUpdate(messageType, messageCount);
    }

    @Override
    public void onCurrentSelectedTab(int index) {
        this.mDiscoveryCurrentSelectIndex = index;
    }

    public int getDiscoveryCurrentSelectTabIndex() {
        return mDiscoveryCurrentSelectIndex;
    }

    @Override
    public void onLikeCurrentSelectIndex(int index) {
        this.mLikeCurrentSelectIndex = index;
    }

    @Override
    public void onRankCurrentSelectIndex(int index) {
        this.mRankCurrentSelectIndex = index;
    }

    public int getRankCurrentSelectTabIndex() {
        return mRankCurrentSelectIndex;
    }

    public int getMessageCurrentTabIndex() {
        return mMessageCurrentTabIndex;
    }

    @Override
    public void onMessageTabChange(int tabIndex) {
        mMessageCurrentTabIndex = tabIndex;
    }

    final class HomeFragmentAdapter extends FragmentPagerAdapter {

        public HomeFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in init; the adapter never creates fragments itself.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Reports 0 pages before init has built the list.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
            // notified.
            return POSITION_NONE;
        }
    }

    public interface MessageIconListener {
        void onMessageIconUpdate(int messageType, int messageCount);
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, the && short-circuits, so super never sees the event and no swipe
        // starts; selectPage still changes pages.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Same gate as interception: the event is reported as unhandled and is not passed to the
        // pager.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
