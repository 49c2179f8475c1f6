/*
 * Hosts the discover tab, which swaps two child pages in R.id.content_layout: the match page and
 * the hot-anchor list. initView binds the layout and always opens the match page; the tvCut and
 * tvHot tab labels are visible only in test mode. switchChildFragment reuses a child found by its
 * class-name tag, or else the shared instance, and hides the current child before showing or
 * adding the new one. currentFragment tracks the shown child; only a MatchFragment is told of
 * visibility changes and activity results.
 */
package com.lorvavan.chat.module.match;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.databinding.MatchBaseBinding;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.utility.UIHelper;

public final class DiscoverTabFragment extends BaseTabFragment<MatchBaseBinding> {

    /**
     * Updated only after a commit returns, so a throwing commit leaves the previous page recorded.
     */
    public Fragment currentFragment;

    @Override
    public final void initView() {
        binding.setMatch(this);
        // INVISIBLE keeps the labels' space in the layout while hiding them.
        if (!UIHelper.isTestModeNew()) {
            binding.tvCut.setVisibility(View.INVISIBLE);
            binding.tvHot.setVisibility(View.INVISIBLE);
        } else {
            binding.tvCut.setVisibility(View.VISIBLE);
            binding.tvHot.setVisibility(View.VISIBLE);
        }
        // null is passed because the handler never reads its view.
        onCutTabClick(null);
    }

    public final void onCutTabClick(View view) {
        // Clicking the active tab does nothing, so the show event is tracked only on a real
        // switch.
        if (!(currentFragment instanceof MatchFragment)) {
            EventTracker.track("event_cut_show");
            binding.tvCut.setTextColor(getResources().getColor(R.color.red_fc6787));
            binding.tvCut.setBackgroundResource(R.drawable.tab_selector_bg);
            binding.tvHot.setTextColor(getResources().getColor(R.color.white));
            binding.tvHot.setBackground(null);
            switchChildFragment(R.id.tv_cut);
        }
    }

    /**
     * Only R.id.tv_cut and R.id.tv_hot are handled.
     */
    public final void switchChildFragment(int id) {
        Fragment fragment = null;
        FragmentManager manager = getChildFragmentManager();
        if (id == R.id.tv_cut) {
            // A child already attached under this tag is reused instead of adding another copy
            // from the singleton.
            fragment = manager.findFragmentByTag(MatchFragment.class.getSimpleName()) == null ?
                    MatchFragment.getInstance() :
                    manager.findFragmentByTag(MatchFragment.class.getSimpleName());
        } else if (id == R.id.tv_hot) {
            fragment = manager.findFragmentByTag(HotAnchorFragment.class.getSimpleName()) == null ?
                    HotAnchorFragment.getInstance() :
                    manager.findFragmentByTag(HotAnchorFragment.class.getSimpleName());
        }
        // The same page chosen again needs no transaction.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        // A hidden child is shown again. A child not yet added is added with its simple class name
        // as its tag, which the lookups above rely on. An added, visible child needs neither.
        if (fragment.isHidden()) {
            fragmentTransaction.show(fragment);
        } else if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.content_layout, fragment,
                    fragment.getClass().getSimpleName());
        }
        try {
            // commitAllowingStateLoss lets the switch run even after the host state has been
            // saved.
            fragmentTransaction.commitAllowingStateLoss();
            currentFragment = fragment;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Another home page took this one's place: the match page's guides leave with it.
        if (!isVisibleToUser && currentFragment instanceof MatchFragment) {
            ((MatchFragment) currentFragment).dismissGuides();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by hand, and only the match page gets them.
        if (currentFragment != null && currentFragment instanceof MatchFragment) {
            ((MatchFragment) currentFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.discover_layout;
    }

}
