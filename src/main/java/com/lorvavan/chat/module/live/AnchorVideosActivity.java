/*
 * Shows an anchor's videos in a pager, together with avatar, name, like count, a follow button and
 * a one-time guide overlay. initData reads a jid or profile from the intent and creates the
 * presenter. It then starts requests for the like count, the profile when none was passed, and the
 * follow state, each handed to a presenter-bound consumer. The AnchorVideosView methods
 * implemented here update the screen. Every subscription goes into presenter.disposables, and
 * onDestroy disposes them and removes the account listener added in initData.
 */
package com.lorvavan.chat.module.live;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import co.weldania.core.ChatCore;
import co.weldania.core.types.AnchorVideoInfo;

import com.bumptech.glide.Glide;
import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.constant.AccountActions;
import com.lorvavan.chat.databinding.AnchorVideosBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.live.adapter.AnchorVideosPagerAdapter;
import com.lorvavan.chat.module.live.present.AnchorVideosPresenter;
import com.lorvavan.chat.module.live.present.LikeCountConsumer;
import com.lorvavan.chat.module.live.present.LikeCountErrorConsumer;
import com.lorvavan.chat.module.live.present.AnchorProfileConsumer;
import com.lorvavan.chat.module.live.present.FollowStateConsumer;
import com.lorvavan.chat.module.live.present.FollowResultAction;
import com.lorvavan.chat.module.live.present.FollowErrorConsumer;
import com.lorvavan.chat.module.live.view.AnchorVideosView;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.support.glide.api.GlideRequests;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.ui.widgets.HollowLayout;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import com.lorvavan.chat.ui.widgets.like.LikeButtonListener;
import com.lorvavan.chat.utility.ImageLoader;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.StateAnimators;
import com.lorvavan.chat.utility.UIHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class AnchorVideosActivity extends VideoChatActivity<AnchorVideosBinding> implements AnchorVideosView {

    private String jid;

    private UserProfile profile;

    AnchorVideosPresenter presenter;

    private AnchorVideosPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_videos;
    }

    @Override
    public void initData() {
        // Either extra may be missing; the activity closes only when both are absent.
        this.jid = getIntent() == null ? null : getIntent().getStringExtra("EXTRA_JID");
        this.profile = getIntent() == null ? null : getIntent().getParcelableExtra("user_profile");

        if (TextUtils.isEmpty(jid) && profile == null) {
            finish();
            return;
        }

        // Shown only to non-anchor users, and the prefs flag is written straight away so the guide
        // appears just once.
        if (!AccountManager.isSelfAnchor() && !AppPrefs.getInstance().getBoolean("guide_anchor_video_show")) {
            EventTracker.logEvent("event_new_user_guide_star_video_page_show");
            AppPrefs.getInstance().putBoolean("guide_anchor_video_show", true);
            binding.guideLayout.setVisibility(View.VISIBLE);

            int width = DensityUtil.dp2px(138);
            int height = DensityUtil.dp2px(48);
            int top = DensityUtil.dp2px(37);
            int left = DensityUtil.dp2px(12);
            if (RtlUtils.isRtl()) {
                // Mirrors the first hole for RTL; on a 360dp-wide screen, left becomes 360 - 12 -
                // 138 = 210dp and right becomes 348dp.
                left = UIHelper.getScreenWidth(this) - left - width;
            }
            int right = left + width;
            int bottom = top + height;
            final RectF rect = new RectF(left, top, right, bottom);
            final int radius = DensityUtil.dp2px(23);
            int maxWidth = UIHelper.getScreenWidth(this) - DensityUtil.dp2px(30);
            int snackbarHeight = DensityUtil.dp2px(64);
            int screenHeight = UIHelper.getScreenHeightWithStatusBar(this);
            // The second hole sits over the bottom bar. With a 360dp screen, maxWidth is 330, each
            // fifth is 66, left is 66 + 19 = 85 and right is 85 + 198 - 8 = 275dp. Its top is 63dp
            // above the screen bottom and it is 48dp tall.
            int animateTop = screenHeight - snackbarHeight + 1;
            int animateTabWidth = maxWidth / 5;
            int animateLeft = animateTabWidth + DensityUtil.dp2px(19);
            int animateRight = animateLeft + 3 * animateTabWidth - DensityUtil.dp2px(8);
            int animateBottom = animateTop + height;
            final RectF tabRect = new RectF(animateLeft, animateTop, animateRight, animateBottom);
            binding.guideLayout.setOnDrawHollowListener(new HollowLayout.HollowDrawListener() {
                @Override
                public void onDrawHollow(Canvas canvas, Paint paint) {
                    // Both holes use a 23dp corner radius on a 48dp height, which makes them
                    // near-pill shapes.
                    canvas.drawRoundRect(rect, radius, radius, paint);
                    canvas.drawRoundRect(tabRect, radius, radius, paint);
                }
            });
            // A tap anywhere on the overlay dismisses it.
            binding.guideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.guideLayout.setVisibility(View.GONE);
                }
            });
        }

        presenter = new AnchorVideosPresenter(this, this);
        // Like and unlike both go to toggleFollow, which reads the current follow state to choose
        // the request.
        binding.followView.init(getJid(), "star_video", new LikeButtonListener() {
            @Override
            public void onLike(LikeButton likeButton) {
                toggleFollow();
            }

            @Override
            public void onUnlike(LikeButton likeButton) {
                toggleFollow();
            }
        }, getSupportFragmentManager(), false);

        binding.topActionView.setOnClickListener(presenter);
        binding.actionView.setOnClickListener(presenter);

        // Set before getTargetJid is used to build the requests below.
        presenter.jid = jid;
        presenter.userProfile = profile;
        // The target jid is sent as a one-element array.
        RequestParams params = RequestParams.create().put("targetJid", new String[]{presenter.getTargetJid()})
                .put("action", AccountActions.QUERY_TARGET);
        presenter.disposables.add(RxUtils.subscribe(ApiProvider.requestAccountService(params),
                new LikeCountConsumer(presenter), new LikeCountErrorConsumer(presenter)));
        presenter.loadData();
        // A profile from the intent is shown at once and the user query is skipped.
        if (presenter.userProfile != null) {
            presenter.view.showProfile(presenter.userProfile);
        } else {
            presenter.disposables.add(RxUtils.subscribe(ApiHelper.queryUser(presenter.getTargetJid()),
                    new AnchorProfileConsumer(presenter)));
        }
        presenter.disposables.add(RxUtils.subscribe(ChatCore.anchors().isFollowing(presenter.getTargetJid()),
                new FollowStateConsumer(presenter)));
        CoinWallet.getInstance();
        presenter.coins = CoinWallet.getCoins();
        AccountManager.getInstance().addListener(presenter);
        presenter.source = getIntent().getStringExtra("source");

        EventTracker.logAnchorVideoShow(getJid(), getIntent().getStringExtra("source"));
    }

    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            binding.indicator.setCurrentPosition(position);
        }
    };

    /**
     * Prefers the intent jid and falls back to the profile's jid. initData finishes early when
     * both are missing, so one of them is present afterwards.
     */
    private String getJid() {
        return TextUtils.isEmpty(jid) ? profile.getJId() : jid;
    }

    /**
     * The button is disabled first to block repeat taps while the request runs; a current follow
     * of true sends unfollow, and false sends follow.
     */
    private void toggleFollow() {
        binding.followView.setFollowEnabled(false);
        boolean follow = binding.followView.getFollow();
        presenter.disposables.add(RxUtils.subscribe(follow
                        ? ChatCore.anchors().unFollowSomeone(presenter.getTargetJid())
                        : ChatCore.anchors().followSomeone(presenter.getTargetJid()),
                new FollowResultAction(presenter), new FollowErrorConsumer(presenter)));
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        StateAnimators.animateVisibility(binding.loadingView, visible);
    }

    /**
     * The adapter is built on the first call and reused later. A null list keeps the previous
     * videos, and every call returns to the first page.
     */
    @Override
    public void showVideos(List<AnchorVideoInfo> videos) {
        if (pagerAdapter == null) {
            pagerAdapter = new AnchorVideosPagerAdapter(getSupportFragmentManager(), getJid());
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.addOnPageChangeListener(pageChangeListener);
            binding.indicator.setViewPager(binding.viewPager);
        }

        if (videos != null) {
            pagerAdapter.videos.clear();
            pagerAdapter.videos.addAll(videos);
            pagerAdapter.notifyDataSetChanged();
        }

        binding.viewPager.setCurrentItem(0, false);

        // The indicator appears only for more than one page, and the offscreen limit is capped at
        // 3 (5 videos give 3, 2 videos give 2).
        if (pagerAdapter.getCount() > 1) {
            StateAnimators.animateVisibility(binding.indicator, true);
            binding.indicator.setIndicatorSize(pagerAdapter.getCount(), binding.viewPager.getCurrentItem());
            binding.indicator.getDataSetObserver().onChanged();
            binding.viewPager.setOffscreenPageLimit(Math.min(3, pagerAdapter.getCount()));
        } else {
            binding.indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void showLikeCount(long count) {
        binding.likeCountText.setText(String.valueOf(count));
        StateAnimators.animateVisibility(binding.likeCountText, true);
    }

    @Override
    public void showProfile(UserProfile userProfile) {
        // Storing the profile keeps getJid's fallback in step with what is shown.
        this.profile = userProfile;

        ((GlideRequests) Glide.with(this))
                .load(userProfile.getAvatarUrl())
                .placeholder(R.drawable.ic_empty_conversation)
                .into(binding.avatarImage);
        binding.nameText.setText(userProfile.getName());
        StateAnimators.animateVisibility(binding.actionView, true);
        StateAnimators.animateVisibility(binding.nameText, true);

        // The cover is loaded only when the video has a non-empty cover URL.
        if (userProfile.getVideo() != null && !TextUtils.isEmpty(userProfile.getVideo().coverUrl)) {
            ImageLoader.loadBitmap(AnchorVideosActivity.this, userProfile.getVideo().coverUrl, new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        binding.videoCover.setImageBitmap(resource);
                        StateAnimators.animateVisibility(binding.videoCover, true);
                    }
                }
            });
        }
    }

    @Override
    public void showFollowState(boolean follow) {
        binding.followView.setFollowView(follow);
    }

    @Override
    public void showFollowResult(boolean result) {
        binding.followView.setFollowResult(result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter is null when initData finished early, so this check covers that path.
        if (presenter != null) {
            presenter.dataList.clear();
            DisposableUtils.dispose(presenter.disposables);
            AccountManager.getInstance().removeListener(presenter);
        }

        if (binding.followView != null) {
            binding.followView.destroy();
        }
    }
}
