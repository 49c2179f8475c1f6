/*
 * A variant of the anchor list that shows two extra hint views, the upper one starting a tracked
 * refresh when tapped. Before every page load, whether refresh or load-more, it re-sends the
 * account's stored anchor status for the list's language.
 */
package com.lorvavan.chat.module.discovery;

import android.os.Bundle;
import android.view.View;

import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorType;

import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.track.EventTracker;
import com.trello.rxlifecycle2.android.FragmentEvent;

public final class FeaturedAnchorFragment extends AnchorListFragment {

    public static FeaturedAnchorFragment newInstance(AnchorType anchorType, String language, String source) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("anchorType", anchorType);
        bundle.putSerializable("language", language);
        bundle.putSerializable("source", source);
        FeaturedAnchorFragment fragment = new FeaturedAnchorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void initView() {
        // Runs first so the arguments are read and the grid is wired before the hints appear.
        super.initView();
        binding.hintView.setVisibility(View.VISIBLE);
        binding.headHintView.setVisibility(View.VISIBLE);
        binding.headHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("event_star_discover_refresh_click");
                refresh();
            }
        });
    }

    @Override
    protected final void loadAnchors(boolean isRefresh) {
        AnchorStatus anchorStatus = AccountManager.getAnchorStatus();
        // Sent with a null callback and not awaited, so the list request starts at once.
        ApiHelper.setCurrentAnchorStatus(bindUntilEvent(FragmentEvent.DESTROY), anchorStatus, language, null);
        super.loadAnchors(isRefresh);
    }
}
