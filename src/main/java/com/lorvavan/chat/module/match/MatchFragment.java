/*
 * Shows a swipeable stack of anchor cards fetched from the server using age, language and video
 * filters, and turns swipes and button taps into like or dislike requests, chat, video calls or
 * profile screens. loadAnchors shows a search ripple and sends a request. It ignores any answer
 * that is not from the latest request and adds the cards to the SwipeAdapter after at least two
 * seconds. The adapter's change callback then refreshes the empty state and the guides.
 * onCardRemoved stores the top card in currentAnchor before removing it, and the like and dislike
 * actions send that card's jid. One-time guides are tracked with boolean preference flags.
 */
package com.lorvavan.chat.module.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.databinding.AbstractMatchBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.like.LikeManager;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.LiveConfig;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.BackPressHandler;
import com.lorvavan.chat.ui.widgets.GuideOverlay;
import com.lorvavan.chat.ui.widgets.RippleBackground;
import com.lorvavan.chat.ui.widgets.guide.HighlightGuide;
import com.lorvavan.chat.ui.widgets.guide.listener.GuideListeners;
import com.lorvavan.chat.ui.widgets.guide.position.OffsetPosition;
import com.lorvavan.chat.ui.widgets.guide.shape.RectLightShape;
import com.lorvavan.chat.ui.widgets.guide.view.HightLightView;
import com.lorvavan.chat.ui.widgets.swipecardview.SwipeFlingAdapterView;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.ImageLoader;
import com.lorvavan.chat.utility.UIHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class MatchFragment extends BaseTabFragment<AbstractMatchBinding> implements SwipeAdapter.ActionListener, SwipeAdapter.OnChangedListener, BackPressHandler, SwipeFlingAdapterView.OnFlingListener {
    /**
     * Set when a card request is sent. It sets the two-second minimum before results appear and
     * the three-second gap before an automatic reload.
     */
    long lastRequestTime;
    /**
     * True from sending a request until its success or failure callback runs, so
     * onAdapterAboutToEmpty does not start a second request meanwhile.
     */
    boolean loading;
    /** Counts the card requests; only the latest one's answer is shown. */
    int requestCount;
    SwipeAdapter adapter;
    /**
     * Collects the kept cards from each answer and is cleared on reset. Its first element is
     * removed along with the adapter's top card so both lists stay aligned. After each answer the
     * whole list is appended to the adapter's items.
     */
    List<SwipeAdapter.AnchorCard> anchorList = new ArrayList<>();
    /**
     * Filter range. A maximum of 50 or more is sent as -1, and the pair 18 to 50 is tracked as
     * "not_selected".
     */
    private int minAge = 18, maxAge = 50;
    private List<String> selectedLanguages = new ArrayList<>();
    /**
     * -1, 0 and 1 are tracked as "both", "no_video" and "with_videos".
     */
    private int videoFilter = -1;
    private MatchFilterView filterView;
    private HighlightGuide dislikeGuide;
    private GuideOverlay likeGuide;
    private GuideOverlay matchGuide;
    /**
     * The card that was on top when the last card was removed; like and dislike actions send its
     * jid.
     */
    private SwipeAdapter.AnchorCard currentAnchor;
    /**
     * Newest first, because new views are inserted at index 0; back-press closes the first visible
     * one.
     */
    private List<MatchSuccessView> successViews = new ArrayList<>();
    /**
     * Must be true for onAdapterAboutToEmpty to reload.
     */
    private boolean autoLoadEnabled = true;

    /**
     * Cleared in onDestroy, so getInstance builds a fresh fragment after this one is destroyed.
     */
    private static MatchFragment instance = null;

    /**
     * Lazily creates one shared instance that is reused on later calls until it is destroyed.
     */
    public static MatchFragment getInstance() {
        if (instance == null) {
            instance = new MatchFragment();
        }
        return instance;
    }

    public MatchFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_match;
    }

    @Override
    public final void initView() {
        // Hands this fragment to the layout as its viewModel variable.
        binding.setViewModel(this);

        binding.cardBinding.searchRipple.initView();

        binding.swipeView.setIsNeedSwipe(true);
        // Card removal, like and dislike actions, the about-to-empty signal and drag progress are
        // all reported to this fragment.
        binding.swipeView.setFlingListener(this);
        binding.swipeView.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onItemClicked(MotionEvent event, View view, Object dataObject) {
                // Always opens the profile of item 0, the top card, whichever card view reported
                // the click.
                UserDetailActivity.startFromCard(getActivity(), adapter.getItemAt(0).jid, "card", "MatchFragment");
            }
        });

        adapter = new SwipeAdapter(getActivity());
        // Card button taps come back through the ActionListener methods, and data changes come
        // back through onChanged once dispatchChange is called.
        adapter.actionListener = this;
        adapter.onChangedListener = this;
        binding.swipeView.setAdapter(adapter);
    }

    /**
     * With resetList true, both card lists are emptied and the adapter is notified first, so the
     * stack appears empty. While the stack is empty, the cover avatar and ripple are shown and the
     * action view is hidden until results arrive.
     */
    private void loadAnchors(final boolean resetList) {
        if (resetList) {
            anchorList.clear();
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            adapter.dispatchChange();
        }
        if (adapter.getCount() <= 0) {
            ImageLoader.displayImage(binding.cardBinding.avatar, LiveConfig.getCoverImage());
            RippleBackground rippleBackground = binding.cardBinding.searchRipple;
            rippleBackground.setVisibility(View.VISIBLE);
            binding.actionBinding.getRoot().setVisibility(View.GONE);
            // The expand-range text appears only after the filter panel has been built and
            // confirmed.
            if (filterView != null && filterView.isConfirm()) {
                binding.cardBinding.expandRangeText.setVisibility(View.VISIBLE);
            } else {
                binding.cardBinding.expandRangeText.setVisibility(View.GONE);
            }
            if (!rippleBackground.isRippleAnimationRunning()) {
                rippleBackground.startRippleAnimation();
            }
        }
        // Ages and the video filter are copied as values. The languages list is the same object as
        // selectedLanguages.
        final int selectMinAge = minAge;
        final int selectMaxAge = maxAge;
        final List<String> selectLanguages = selectedLanguages;
        final int selectHasVideo = videoFilter;
        loading = true;
        // A request still in flight from an earlier filter is dropped when it answers.
        final int request = ++requestCount;

        // Stamped at send time; the success path measures the two-second minimum display time from
        // here.
        lastRequestTime = System.currentTimeMillis();

        // 50 means no upper age limit
        final int requestMaxAge = selectMaxAge >= 50 ? -1 : selectMaxAge;
        long last_update_anchor_time = AppPrefs.getInstance().getLong("last_update_anchor_time");
        long online_update_anchor_interval = AppPrefs.getInstance().getLong("online_update_anchor_interval");
        // True when more than the stored interval, in minutes, has passed since the last stamp.
        // With an interval of 5, that is 300000 ms, so a stamp six minutes old gives true and the
        // request passes 1; otherwise it passes 2.
        final boolean cacheUpdate = System.currentTimeMillis() - last_update_anchor_time > online_update_anchor_interval * 60 * 1000;
        ApiHelper.requestSearchAnchorsList(bindUntilEvent(FragmentEvent.DESTROY),
                selectMinAge, requestMaxAge, selectLanguages, selectHasVideo,
                cacheUpdate ? 1 : 2,
                new ApiCallback<VCProto.SearchAnchorsResponse>() {
                    @Override
                    public void onSuccess(VCProto.SearchAnchorsResponse searchResponse) {
                        if (request != requestCount) {
                            return;
                        }
                        // The stamp is refreshed only by requests that asked for an update, so the
                        // interval is counted from the last such request.
                        if (cacheUpdate) {
                            AppPrefs.getInstance().putLong("last_update_anchor_time", System.currentTimeMillis());
                        }
                        try {
                            // Stores the server's interval for the next request's cacheUpdate
                            // check. A failure here is only printed and does not stop the cards
                            // from being built.
                            AppPrefs.getInstance().putLong("online_update_anchor_interval", searchResponse.onlineAnchorInterval);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loading = false;
                        for (VCProto.MatchAnchorInfo matchAnchorInfo : searchResponse.matchAnchorInfo) {
                            SwipeAdapter.AnchorCard anchorCard = new SwipeAdapter.AnchorCard();
                            VCProto.AnchorInfo anchorInfo = matchAnchorInfo.anchorInfo;
                            VCProto.VCard vCard = anchorInfo.vcard;

                            anchorCard.jid = anchorInfo.jid;
                            anchorCard.photoUrl = matchAnchorInfo.displayUrl;
                            anchorCard.nickname = vCard.nickName;
                            // Gives 0 when the birth date is empty or cannot be parsed, and an age
                            // of 0 hides the age view on the card.
                            anchorCard.age = computeAge(vCard.dateOfBirth);
                            anchorCard.country = CountryNames.getCountryName(vCard.countryCode);
                            anchorCard.about = vCard.about;
                            anchorCard.status = anchorInfo.status;

                            // 去掉blocked或者id为空的anchor
                            if (!TextUtils.isEmpty(anchorCard.jid)
                                    && !ApiHelper.isBlocked(anchorCard.jid)) {
                                anchorList.add(anchorCard);
                            }
                        }
                        // 设置最小2秒展示间隔
                        long currentTimeMillis = System.currentTimeMillis();
                        long delay = 0;
                        if ((currentTimeMillis - lastRequestTime) < 2000) {
                            // Example: an answer 700 ms after sending waits 1300 ms; an answer
                            // after 2500 ms is shown at once.
                            delay = 2000 - (currentTimeMillis - lastRequestTime);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because a newer request may have started during
                                // the delay.
                                if (request != requestCount) {
                                    return;
                                }
                                try {
                                    // Runs before the cards are added, because the fade only plays
                                    // while the adapter is still empty.
                                    startFadeInAnimation();

                                    adapter.items.addAll(anchorList);
                                    adapter.notifyDataSetChanged();
                                    adapter.dispatchChange();

                                    // The ripple is stopped before updateEmptyState, which shows
                                    // the action view only when the stack is empty and no ripple
                                    // is running.
                                    hideRipple();
                                    updateEmptyState();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }, delay);
                    }

                    @Override
                    public void onFail(String err) {
                        // Cleared on failure too, so a later about-to-empty signal can request
                        // again.
                        loading = false;
                        UIHelper.showToast(getString(R.string.load_failed));
                    }
                });
    }

    // fades the card stack in when it is still empty
    private void startFadeInAnimation() {
        // Cancels any running animation on the stack before deciding whether to start the fade.
        binding.swipeView.clearAnimation();
        if (adapter.getCount() <= 0) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.match_fade_in);
            binding.swipeView.startAnimation(animation);
        }
    }

    private void hideRipple() {
        binding.cardBinding.searchRipple.stopRippleAnimation();
        binding.cardBinding.searchRipple.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The panel is built once per fragment life. Its confirm callback copies the chosen filters
     * into the fields, reloads from an empty stack and tracks the choice. restoreData presets the
     * panel with the current filters each time it opens.
     */
    public final void showFilter() {
        if (filterView == null && getActivity() != null) {
            filterView = new MatchFilterView(getActivity(), getActivity().getWindow().getDecorView(),
                    new MatchFilterView.OnFilterConfirmListener() {
                        @Override
                        public void onFilterConfirmed(List<String> languageKeys, int newMinAge, int newMaxAge, int newVideoFilter) {
                            // Updated in place, so the field keeps the same list object that
                            // earlier requests were given.
                            selectedLanguages.clear();
                            selectedLanguages.addAll(languageKeys);
                            minAge = newMinAge;
                            maxAge = newMaxAge;
                            videoFilter = newVideoFilter;
                            loadAnchors(true);

                            String country = "";
                            if (languageKeys != null) {
                                // Example: keys "a" and "b" are tracked as "a,b".
                                country = joinList(languageKeys);
                            }

                            String video = "";
                            if (newVideoFilter == -1) {
                                video = "both";
                            } else if (newVideoFilter == 0) {
                                video = "no_video";
                            } else if (newVideoFilter == 1) {
                                video = "with_videos";
                            }

                            EventTracker.trackFilterConfirm(country,
                                    (newMinAge == 18 && newMaxAge == 50) ? "not_selected" : "select",
                                    video);
                        }
                    });
        }
        filterView.restoreData(selectedLanguages, minAge, maxAge, videoFilter);
        filterView.show();
        // Once this flag is set, showDislikeGuide never shows its guide.
        AppPrefs.getInstance().putBoolean("has_show_filter_view", true);
        EventTracker.trackTabClick("cut");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped so that a later showFilter builds a panel on the current activity's window.
        filterView = null;
        // A new home gets a new page, not this destroyed one.
        instance = null;
    }

    /**
     * Joins items with commas and no spaces; null or an empty list gives "", and one item is
     * returned as is.
     */
    public static String joinList(List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder text = new StringBuilder();
        boolean first = true;
        for (String item : items) {
            if (first) {
                first = false;
            } else {
                text.append(",");
            }
            text.append(item);
        }

        return text.toString();
    }

    @Override
    public void onMessage(SwipeAdapter.AnchorCard topCard) {
        // Uses the adapter's item 0, which is the same card the button listener passed in as
        // topCard.
        MessageChatActivity.start(getActivity(), adapter.getItemAt(0).jid, "card", "");
    }

    @Override
    public void onDislike(SwipeAdapter.AnchorCard topCard) {
        // The button path flings the top card left and then may show the one-time dislike guide.
        binding.swipeView.swipeLeft();
        showDislikeGuide();
    }

    @Override
    public void onLike(SwipeAdapter.AnchorCard topCard) {
        binding.swipeView.swipeRight();
        showLikeGuide();
    }

    @Override
    public void onVideo(SwipeAdapter.AnchorCard topCard) {
        // Tracked before the call screen starts, using the card passed in; the screen itself is
        // started with item 0's jid.
        EventTracker.trackVideo(topCard.jid, "card");

        LiveActivity.start(getActivity(), adapter.getItemAt(0).jid, "card", getFragmentManager(), UIHelper.getRoot(getContext()));
    }

    @Override
    public void onChanged(int count, SwipeAdapter.AnchorCard topCard) {
        // Runs after every dispatchChange, which happens after each reset, load or removal.
        updateEmptyState();
        // 每次刷新数据都判断是否需要展示滑动提示
        showHandGuide();

        // When the stack is empty, getItemAt(0) gives a card with an empty jid, so nothing is
        // tracked.
        if (topCard != null && !TextUtils.isEmpty(topCard.jid)) {
            // EventTracker 埋点
            EventTracker.trackCardView("card", topCard.jid);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Callers pass 1 for like and 2 for dislike. When the answer's anchorFeedback is 1, a
     * match-success view is shown over the window; failures are ignored.
     */
    private void changeRelation(final String anchorJid, int like) {
        ApiHelper.requestChangeAnchorRelationShip(bindUntilEvent(FragmentEvent.DESTROY),
                1,
                anchorJid,
                like,
                new ApiCallback<VCProto.ChangeAnchorRelationShipResponse>() {
                    @Override
                    public void onSuccess(VCProto.ChangeAnchorRelationShipResponse changeAnchorRelationShipResponse) {
                        if (changeAnchorRelationShipResponse.anchorFeedback == 1) {
                            // match success
                            VCProto.AnchorInfo anchorInfo = changeAnchorRelationShipResponse.anchorInfo;
                            if (getActivity() != null) {
                                MatchSuccessView successView = new MatchSuccessView(getActivity(), getActivity().getWindow().getDecorView(), anchorInfo);
                                successView.show();
                                // Inserted first, so back-press closes the newest success view
                                // first.
                                successViews.add(0, successView);
                            }
                        }
                    }

                    @Override
                    public void onFail(String err) {

                    }
                });
    }

    /**
     * Uses the server time from the cached main info when it exists, and the device clock
     * otherwise. Returns 0 for an empty date or one that fails to parse.
     */
    private static int computeAge(String dateOfBirth) {
        if (TextUtils.isEmpty(dateOfBirth)) {
            return 0;
        }

        long now = System.currentTimeMillis();

        VCProto.MainInfoResponse mainInfoResponse = AccountManager.getInstance().getMainInfo();
        if (mainInfoResponse != null) {
            now = mainInfoResponse.serverTime;
        }

        int computedAge = 0;
        try {
            computedAge = AgeUtils.getAge(now, UserProfile.Birthday.parseFormatedString(dateOfBirth));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return computedAge;
    }

    @Override
    public void onCardRemoved() {
        // Read before removal. When the list is already empty, getItemAt returns a new card whose
        // jid is "".
        currentAnchor = adapter.getItemAt(0);
        if (adapter.items.size() > 0) {
            adapter.items.remove(0);
            adapter.notifyDataSetChanged();
            adapter.dispatchChange();
        }
        // Removes the same position from anchorList so it keeps matching the adapter's items.
        if (anchorList.size() > 0) {
            anchorList.remove(0);
        }
    }

    @Override
    public void onDislikeAction(Object dataObject) {
        // 2 is the dislike code passed to changeRelation; the like action passes 1.
        changeRelation(currentAnchor.jid, 2);

        dismissMatchGuide();
        showDislikeGuide();
        EventTracker.trackSwipeLeft("card", currentAnchor.jid);
    }

    @Override
    public void onLikeAction(Object dataObject) {
        changeRelation(currentAnchor.jid, 1);

        dismissMatchGuide();
        showLikeGuide();
        EventTracker.trackSwipeRight("card", currentAnchor.jid);
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        long sinceLastRequest = System.currentTimeMillis() - lastRequestTime;

        // Reloads only when the stack is empty, no request is pending, auto-loading is on and the
        // last request is more than 3000 ms old. Example: a request sent 2 s ago blocks the
        // reload.
        if (itemsInAdapter <= 0 && !loading && autoLoadEnabled && sinceLastRequest > 3000) {
            loadAnchors(true);
        }
    }

    @Override
    public void onScroll(float progress, float scrollXProgress) {
        View selectedView = binding.swipeView.getSelectedView();

        if (selectedView == null) {
            return;
        }

        View superLike = selectedView.findViewById(R.id.iv_swipe_super_like);
        View superDislike = selectedView.findViewById(R.id.iv_swipe_super_dislike);

        // Example: a progress of 0.4 shows the like badge at alpha 0.4 and hides the dislike
        // badge; -0.6 shows only the dislike badge, at alpha 0.6.
        superLike.setAlpha(scrollXProgress > 0 ? scrollXProgress : 0);
        superDislike.setAlpha(scrollXProgress < 0 ? -scrollXProgress : 0);
    }

    @Override
    public boolean onBackPressed() {
        // close match success view
        for (int i = 0; i < successViews.size(); i++) {
            MatchSuccessView matchSuccessView = successViews.get(i);
            if (successViews != null && matchSuccessView.getVisibility() == View.VISIBLE) {
                matchSuccessView.dismiss();

                // Closing a success view marks that there is a new like.
                LikeManager.getInstance().setHasNewLike(true);

                successViews.remove(matchSuccessView);
                // Returns right after the removal, so the loop never continues over the changed
                // list.
                return true;
            }
        }

        // close filter view
        if (filterView != null && filterView.getVisibility() == View.VISIBLE) {
            filterView.dismiss();
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == 0) {
                SwipeAdapter.AnchorCard topCard = adapter.getItemAt(0);
                if (topCard == null) {
                    return;
                }
                if (TextUtils.isEmpty(topCard.jid) || ApiHelper.isBlocked(topCard.jid)) {
                    binding.swipeView.swipeLeft();
                }
            } else if (resultCode == 1) {
                binding.swipeView.swipeRight();
            } else if (resultCode == 2) {
                binding.swipeView.swipeLeft();
            }
        }
    }

    /**
     * Shown at most once, and only if the filter panel has never been opened. The flag is written
     * before showing, so a failed show is not retried.
     */
    private void showDislikeGuide() {
        if (getActivity() == null) {
            return;
        }

        boolean has_show_dislike_guide = AppPrefs.getInstance().getBoolean("has_show_dislike_guide");
        boolean has_show_filter_view = AppPrefs.getInstance().getBoolean("has_show_filter_view");

        if (!has_show_dislike_guide && !has_show_filter_view) {
            AppPrefs.getInstance().putBoolean("has_show_dislike_guide", true);

            // Highlights the filter icon. Tapping the highlight opens the filter panel and hides
            // the guide; tapping elsewhere hides it and clears the field.
            HighlightGuide guide = new HighlightGuide(getActivity()).setHighlight(R.id.iv_filter, R.layout.filter_guide_layout,
                    new OffsetPosition(30), new RectLightShape());
            guide.touchable = false;    // 设置是否可以被点击穿透
            guide.dismissOnTouch = true;   // 点击消失
            guide.highlightClickListener = new HightLightView.OnHighlightClickListener() {
                // there will bring out a filter panel
                @Override
                public void onClick(View view) {
                    showFilter();

                    if (dislikeGuide != null) {
                        dislikeGuide.hide();
                    }
                }
            };
            dislikeGuide = guide.setOnGuideClickListener(new GuideListeners.OnGuideClickListener() {
                @Override
                public void onClick() {
                    if (dislikeGuide != null) {
                        dislikeGuide.hide();
                        dislikeGuide = null;
                    }
                }
            });
            dislikeGuide.show();
        }
    }

    /**
     * Shown at most once ever, because the flag is written before the overlay is built. A new
     * overlay is made only when none is showing.
     */
    private void showLikeGuide() {
        boolean has_show_like_guide = AppPrefs.getInstance().getBoolean("has_show_like_guide");
        if (!has_show_like_guide) {
            AppPrefs.getInstance().putBoolean("has_show_like_guide", true);

            if (likeGuide == null || !likeGuide.isShowing()) {
                likeGuide = new GuideOverlay(getActivity()).addGuideLayout(R.layout.like_guide_layout).highlightGuide();
            }
        }
    }

    final void updateEmptyState() {
        // The action view is visible only when there are no cards and the search ripple is not
        // running, such as after a search finished with nothing shown.
        if (adapter.getCount() <= 0 && !binding.cardBinding.searchRipple.isRippleAnimationRunning()) {
            binding.actionBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.actionBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when cards exist, while this page is not hidden behind the hot list and, inside
     * HomeActivity, only while this fragment is the current tab. It is shown once ever.
     */
    public void showHandGuide() {
        if (getActivity() == null || adapter == null || adapter.getCount() <= 0 || isHidden()) {
            return;
        }
        if (getActivity() instanceof HomeActivity) {
            // The pager's current fragment must be a DiscoverTabFragment; outside HomeActivity
            // this check is skipped.
            if (!(((HomeActivity) getActivity()).getViewPager().getCurrentFragment() instanceof DiscoverTabFragment)) {
                return;
            }
        }
        boolean handGuideShown = AppPrefs.getInstance().getBoolean("has_show_hand_guide");
        if (!handGuideShown) {
            // The flag is written before the overlay is built, so the guide is not shown again
            // even if this show fails.
            AppPrefs.getInstance().putBoolean("has_show_hand_guide", true);
            if (matchGuide == null || !matchGuide.isShowing()) {
                matchGuide = new GuideOverlay(getActivity()).addGuideLayout(R.layout.match_guide_layout).animateHand();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Only hiding dismisses the guides; becoming visible again does not bring them back.
            dismissGuides();
        }
    }

    /**
     * The guides show over this page only: when another page takes its place, they leave with it.
     */
    void dismissGuides() {
        dismissMatchGuide();
        if (likeGuide != null) {
            likeGuide.dismiss();
            likeGuide = null;
        }
        if (dislikeGuide != null) {
            dislikeGuide.hide();
            dislikeGuide = null;
        }
    }

    /**
     * The field is cleared only when the guide is showing; a guide that is not showing keeps its
     * reference.
     */
    private void dismissMatchGuide() {
        if (matchGuide != null && matchGuide.isShowing()) {
            matchGuide.dismiss();
            matchGuide = null;
        }
    }

}
