/*
 * Shows an anchor's profile page on top of the shared user-detail screen: the video-chat price or
 * a free label, the online status, a banner of the anchor's video cover and album photos, a list
 * of the anchor's videos and, for agent accounts, a work-info button. initView registers a local
 * broadcast receiver for purchased videos and an account listener, and onDestroyView removes both.
 * videoList is shared by loadVideos, the purchase receiver and the video click handler. The
 * receiver changes nothing until loadVideos has filled that list. When an account update shows the
 * user has just become VIP, the videos load again.
 */
package com.lorvavan.chat.module.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorVideoInfo;

import com.bumptech.glide.Glide;
import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ItemUserBannerBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountChangeListener;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.AnchorProfileManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.dialog.RatingManager;
import com.lorvavan.chat.module.live.VideoPhotoActivity;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.ui.widgets.BannerLayout;
import com.lorvavan.chat.ui.widgets.HollowLayout;
import com.lorvavan.chat.ui.widgets.WorkInfoDialog;
import com.lorvavan.chat.utility.ImageLoader;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * binding, userJid, userProfile and fromCard are not declared here, so they come from
 * UserDetailFragment. Every method below reads them.
 */
public final class AnchorDetailFragment extends UserDetailFragment implements AccountChangeListener {

    /**
     * The media URLs the banner was last built from, or null before the first build. loadAvatar
     * compares new URLs against this list so it can skip rebuilding an identical banner.
     */
    private List<String> bannerUrls;
    /**
     * Taken once in initView and not updated later. onChange compares incoming account data
     * against it to spot a switch from non-VIP to VIP.
     */
    private boolean isVipUser;

    /**
     * Stays null until the work-info request returns. The agent button's click handler treats null
     * as still loading.
     */
    VCProto.WorkInfo workInfo;
    /**
     * Built only once, so the same instance is registered in initView and unregistered in
     * onDestroyView.
     */
    private BroadcastReceiver purchaseReceiver;
    /**
     * Stays null until loadVideos delivers. The purchase receiver ignores broadcasts while it is
     * null.
     */
    List<AnchorVideoInfo> videoList;

    /**
     * The arguments go into the Bundle under the keys "jid", "source", "user" and "fromCard". A
     * false fromCard makes initView query the relationship with the anchor.
     */
    public static AnchorDetailFragment newInstance(String jid, UserProfile profile, String source, boolean fromCard) {
        Bundle args = new Bundle();
        args.putString("jid", jid);
        args.putString("source", source);
        args.putParcelable("user", profile);
        args.putBoolean("fromCard", fromCard);

        AnchorDetailFragment fragment = new AnchorDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // These are only defaults. The price check further down overwrites both visibilities.
        binding.priceLayout.setVisibility(View.VISIBLE);
        binding.freeText.setVisibility(View.GONE);
        binding.giftsView.setTitleRes(R.string.received_gifts);
        // Agents get a work-info button that stays disabled until the request returns a non-null
        // workInfo. If the response has no workInfo, the button never becomes enabled.
        if(AccountManager.isAgent()) {
            binding.starInfoView.setVisibility(View.VISIBLE);
            binding.starInfoView.setBackgroundResource(R.drawable.btn_primary_dark);
            binding.starInfoView.setEnabled(false);
            binding.starInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (workInfo != null) {
                        // The flag is set on the shared workInfo object before the dialog binds
                        // it, so every later dialog sees it already true.
                        workInfo.hasConfirm = true;
                        WorkInfoDialog dialog = new WorkInfoDialog(getActivity());
                        dialog.bindWorkInfo(workInfo, null);
                        dialog.showDialog();
                    } else {
                        Toast.makeText(getActivity(), R.string.loading, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Binding the request to the DESTROY event stops the result from reaching the consumer
            // after the fragment is destroyed.
            ApiProvider.requestWorkInfo(bindUntilEvent(FragmentEvent.DESTROY), userJid, new Consumer<VCProto.CheckWorkInfoResponse>() {
                @Override
                public void accept(VCProto.CheckWorkInfoResponse data) throws Exception {
                    workInfo = data.workInfo;
                    if (workInfo != null) {
                        binding.starInfoView.setEnabled(true);
                    }
                }
            });
        }
        // The broadcast sender must use this exact action string and put the updated video under
        // the "video_info" extra.
        IntentFilter intentFilter = new IntentFilter("action_purchase_video_success");
        if (purchaseReceiver == null) {
            purchaseReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    AnchorVideoInfo data = intent.getParcelableExtra("video_info");
                    if (data != null && videoList != null) {
                        // The first entry whose id matches is replaced and the list is pushed to
                        // the view again. For ids [a, b, c], a broadcast for b gives index 1. An
                        // id not in the list leaves everything unchanged.
                        int index = -1;
                        for (int i = 0; i < videoList.size(); i++) {
                            if (TextUtils.equals(videoList.get(i).id, data.id)) {
                                index = i;
                                break;
                            }
                        }
                        if (index != -1) {
                            videoList.set(index, data);
                            binding.detailVideo.setData(videoList);
                        }
                    }
                }
            };
        }

        // Registration is skipped when no activity is attached. onDestroyView checks the same way
        // before unregistering.
        if (getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(purchaseReceiver, intentFilter);

        // The price comes from the locally cached anchor profile. showAccountInfo later replaces
        // it with the value from the account data. A price of 0 hides the price row and shows the
        // free label instead.
        int price = AnchorProfileManager.getInstance().getAnchor(userJid).videoChatPrice;
        binding.priceText.setText(getString(R.string.video_chat_price, price));

        binding.priceLayout.setVisibility(price == 0? View.GONE : View.VISIBLE);
        binding.freeText.setVisibility(price == 0? View.VISIBLE : View.GONE);

        // The VIP state is read before this fragment registers as an account listener, which gives
        // onChange a baseline to compare against.
        isVipUser = CoinWallet.getInstance().isVip();
        AccountManager.getInstance().addListener(this);

        // Anchor and agent viewers never see the about section or its divider.
        if (AccountManager.isAnchorOrAgent()) {
            binding.aboutLayout.setVisibility(View.GONE);
            binding.aboutDivider.setVisibility(View.GONE);
        }

        // Only when not opened from a card. The chat bar is refreshed on both success and failure,
        // so its actions update whatever the result.
        if (!fromCard) {
            ApiHelper.requestQueryAnchorRelationShip(bindUntilEvent(FragmentEvent.DESTROY), userJid, new ApiCallback() {

                @Override
                public void onSuccess(Object result) {
                    binding.chatBar.refreshActionsStatus();
                }

                @Override
                public void onFail(String msg) {
                    binding.chatBar.refreshActionsStatus();
                }

            });
        }

        // Runs once the chat bar has a measured height. bottomSpace is then given that same
        // height, which reserves room at the bottom equal to the bar.
        UIHelper.onViewPreDrawCallback(binding.chatBar, new Runnable() {
            @Override
            public void run() {
                int height = binding.chatBar.getHeight();
                ViewGroup.LayoutParams layoutParams = binding.bottomSpace.getLayoutParams();
                layoutParams.height = height;
                binding.bottomSpace.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The chat bar's actions are refreshed on every resume, in addition to after the
        // relationship query.
        binding.chatBar.refreshActionsStatus();
    }

    @Override
    protected void setupActions() {
        // A one-time guide for non-anchor viewers. The flag is saved as soon as the guide is
        // shown, so the guide never appears again even if it is not tapped.
        if (!AccountManager.isAnchor()
                && !AppPrefs.getInstance().getBoolean("guide_anchor_detail_show")) {
            // One-time guide that highlights a part of the bottom action bar
            EventTracker.logEvent("event_new_user_guide_star_detail_page_show");
            AppPrefs.getInstance().putBoolean("guide_anchor_detail_show", true);
            binding.hollowLayout.setVisibility(View.VISIBLE);
            final int cornerRadius = DensityUtil.dp2px(23);
            // The hole spans three of five equal slots, starting after the first slot. At density
            // 1 on a 360×640 screen: itemWidth = (360−30)/5 = 66, left = 66+19 = 85, right =
            // 85+198−8 = 275, top = 640−64+1 = 577, bottom = 625.
            int itemWidth = (UIHelper.getScreenWidth(getActivity())
                    - DensityUtil.dp2px(30)) / 5;
            int top = UIHelper.getScreenHeightWithStatusBar(getActivity())
                    - DensityUtil.dp2px(64) + 1;

            int left = itemWidth + DensityUtil.dp2px(19);
            final RectF hollowRect = new RectF(left, top,
                    left + itemWidth * 3 - DensityUtil.dp2px(8),
                    top + DensityUtil.dp2px(48));
            binding.hollowLayout.setOnDrawHollowListener(
                    new HollowLayout.HollowDrawListener() {
                        @Override
                        public void onDrawHollow(Canvas canvas, Paint paint) {
                            canvas.drawRoundRect(hollowRect, cornerRadius, cornerRadius, paint);
                        }
                    });
            // A tap anywhere on the overlay hides it. Nothing else is saved at that point.
            binding.hollowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.hollowLayout.setVisibility(View.GONE);
                }
            });
        }

        // The parent's actions are set up after the guide check and before the status and video
        // logic below.
        super.setupActions();

        // Query anchor state
        List<String> anchorJids = new ArrayList<>();
        anchorJids.add(userJid);
        // Anchor and agent viewers always see "online" without any server query.
        if (AccountManager.isAnchorOrAgent()) {
            binding.onlineLayout.setVisibility(View.VISIBLE);
            binding.onlineIcon.setImageResource(R.drawable.dot_green);
            binding.anchorOnlineText.setText(R.string.status_online);
        } else {
            ApiHelper.requestAnchorStatusByJids(bindUntilEvent(FragmentEvent.DESTROY), anchorJids,
                    new Consumer<List<co.weldania.core.types.AnchorStatusInfo>>() {
                        @Override
                        public void accept(List<co.weldania.core.types.AnchorStatusInfo> anchorInfoList) throws Exception {
                            // Only the first status entry is used. An empty list leaves
                            // onlineLayout as it was, and a status outside the three cases shows
                            // the layout without changing the icon or text.
                            if (anchorInfoList.size() > 0) {
                                AnchorStatus anchorStatus = anchorInfoList.get(0).status;
                                binding.onlineLayout.setVisibility(View.VISIBLE);
                                switch (anchorStatus) {
                                    case busy:
                                        binding.onlineIcon.setImageResource(R.drawable.dot_red);
                                        binding.anchorOnlineText.setText(R.string.status_busy);
                                        break;
                                    case offline:
                                        binding.onlineIcon.setImageResource(R.drawable.dot_gray);
                                        binding.anchorOnlineText.setText(R.string.status_offline);
                                        break;
                                    case idle:
                                        binding.onlineIcon.setImageResource(R.drawable.dot_green);
                                        binding.anchorOnlineText.setText(R.string.status_online);
                                        break;
                                }
                            }
                        }
                    });
        }
        // The talent row and its divider are hidden when the talent is null or empty.
        binding.talentLayout.setVisibility(TextUtils.isEmpty(userProfile.getTalent()) ? View.GONE : View.VISIBLE);
        binding.talentDivider.setVisibility(TextUtils.isEmpty(userProfile.getTalent()) ? View.GONE : View.VISIBLE);

        // Viewers who are anchors or agents return here, so they never load the video list.
        if ((!isSelf() && AccountManager.isAnchor()) || AccountManager.isAnchorOrAgent()) {
            return;
        }
        loadVideos();
    }

    @Override
    protected void showAccountInfo(VCProto.AccountInfo accountInfo) {
        // Without an anchor account nothing changes. With one, the server's price replaces the
        // cached price set in initView, using the same zero-means-free rule.
        if (accountInfo.anchorAccount != null) {
            VCProto.AnchorAccount anchorAccount = accountInfo.anchorAccount;
            // The anchor's charm count fills the badge that other screens use for tycoon levels,
            // with a gradient background and a heart icon.
            String charmCount = String.valueOf(anchorAccount.charms);
            setTycoonBadge(charmCount, R.drawable.bg_corner9_gradient, R.drawable.heart_white);

            int price = anchorAccount.videoChatPrice;
            binding.priceText.setText(getString(R.string.video_chat_price, price));

            binding.priceLayout.setVisibility(price == 0? View.GONE : View.VISIBLE);
            binding.freeText.setVisibility(price == 0? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected Object[] getSentGifts(VCProto.AccountInfo accountInfo) {
        // For anchors, the gifts section shows gifts received, matching the title set in initView.
        // It returns null when the account has no anchor part.
        if (accountInfo.anchorAccount != null) {
            return accountInfo.anchorAccount.receivedGifts;
        } else {
            return null;
        }
    }

    @Override
    protected void loadAvatar() {
        // The banner is used when the profile has a video or a non-empty album. Otherwise the
        // parent's avatar is loaded, which also happens when userProfile is null.
        boolean hasMedias = userProfile != null
                && (userProfile.getVideo() != null
                    || userProfile.getAlbums() != null && !userProfile.getAlbums().isEmpty());
        if (!hasMedias) {
            super.loadAvatar();
        } else {
            binding.bannerLayout.setVisibility(View.VISIBLE);
            binding.bannerLayout.setImageLoader(
                    new BannerLayout.ImageLoader() {
                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {
                            Glide.with(context).load(path).into(imageView);
                        }
                    });

            // The video cover comes first, then the album URLs in order, which matches the order
            // the banner views are built in below.
            List<String> mediaUrls = new ArrayList<>();
            if (userProfile.getVideo() != null) {
                mediaUrls.add(userProfile.getVideo().coverUrl);
            }
            if (userProfile.getAlbums() != null) {
                mediaUrls.addAll(userProfile.getAlbums());
            }

            // Skip rebuilding the banner when the media list has not changed
            boolean sameUrlList = false;
            // A different size, or a mismatch at any index, replaces bannerUrls and rebuilds the
            // banner. sameUrlList is set only when the loop reaches the last index without a
            // mismatch. Example: old [cover, a, b] and new [cover, a, c] differ at index 2, so the
            // banner is rebuilt.
            if (bannerUrls == null || bannerUrls.size() != mediaUrls.size()) {
                bannerUrls = mediaUrls;
            } else {
                for (int i = 0; i < mediaUrls.size(); i++) {
                    if (!TextUtils.equals(mediaUrls.get(i), bannerUrls.get(i))) {
                        bannerUrls = mediaUrls;
                        break;
                    }

                    if (i == mediaUrls.size() - 1) {
                        sameUrlList = true;
                    }
                }
            }
            if (sameUrlList) {
                return;
            }

            List<View> mediaViews = new ArrayList<>();

            // The first inflated item is used only for the video cover. The variable is reassigned
            // for each album photo.
            ItemUserBannerBinding bannerBinding
                    = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_banner, null, false);
            AnchorVideoInfo video = userProfile.getVideo();
            if (video != null) {
                bannerBinding.videoIcon.setVisibility(View.VISIBLE);
                // A gray color serves as both the placeholder and the error image, so a failed
                // load leaves a gray tile.
                ImageLoader.load(bannerBinding.imageView, video.coverUrl,
                        new com.bumptech.glide.request.RequestOptions().placeholder(R.color.gray_e4).error(R.color.gray_e4));
                mediaViews.add(bannerBinding.getRoot());
            }
            List<String> albums = userProfile.getAlbums();
            if (albums != null) {
                for (String url : albums) {
                    bannerBinding
                            = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_banner, null, false);
                    ImageLoader.load(bannerBinding.imageView, url,
                            new com.bumptech.glide.request.RequestOptions().placeholder(R.color.gray_e4).error(R.color.gray_e4));
                    mediaViews.add(bannerBinding.getRoot());
                }
            }
            // In right-to-left layouts, the view order is reversed after both the video and album
            // views are added.
            if (RtlUtils.isRtl()) {
                Collections.reverse(mediaViews);
            }
            binding.bannerLayout.setViews(mediaViews);
            binding.bannerLayout.setOnBannerItemClickListener(
                    new BannerLayout.OnBannerItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // A new album list is built on every click and is empty when the
                            // profile has no albums. The clicked banner position is passed through
                            // unchanged.
                            ArrayList<String> albumList = new ArrayList<>();
                            if (userProfile.getAlbums() != null) {
                                albumList.addAll(userProfile.getAlbums());
                            }
                            VideoPhotoActivity.start(getContext(), position, userProfile.getVideo(), albumList, userJid);
                        }
                    });
        }

    }

    private void loadVideos() {
        // Each delivery replaces videoList and reinstalls the click listener. The request is
        // dropped at DESTROY.
        RxUtils.subscribe(co.weldania.core.ChatCore.anchors().getAnchorVideo(userJid),
                bindUntilEvent(FragmentEvent.DESTROY), new Consumer<List<AnchorVideoInfo>>() {
                    @Override
                    public void accept(List<AnchorVideoInfo> videos) throws Exception {
                        videoList = videos;
                        // An empty list hides both the video section and its divider.
                        binding.detailVideo.setVisibility(videoList.size() > 0 ? View.VISIBLE : View.GONE);
                        binding.videoDivider.setVisibility(videoList.size() > 0 ? View.VISIBLE : View.GONE);
                        binding.detailVideo.setData(videoList);
                        binding.detailVideo.setOnItemClickListener(
                                new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(
                                            AdapterView<?> adapterView, View view, int position, long id) {
                                        // videoList is read at click time, so entries replaced by
                                        // the purchase receiver are the ones that get opened.
                                        AnchorVideoInfo videoInfo = videoList.get(position);
                                        VideoActivity.start(getActivity(), videoInfo, userJid, "details");
                                        EventTracker.logVideoClick(userJid, videoInfo.videoUrl);
                                    }
                                });
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // This undoes the listener registration made in initView, before the parent tears down its
        // views.
        AccountManager.getInstance().removeListener(this);

        // The receiver is unregistered only if it exists and an activity is attached.
        if (purchaseReceiver != null) {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
            }
        }

        super.onDestroyView();
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // Updates without user account data are ignored.
        if (accountInfo == null || accountInfo.userAccount == null) {
            return;
        }

        // The videos load again only when the initView snapshot was non-VIP and the account now
        // reports VIP, and only for viewers that are not anchors or agents.
        if (!isVipUser && accountInfo.userAccount.isVip) {
            if (!AccountManager.isAnchorOrAgent()) {
                loadVideos();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result, whatever its request or result code, triggers the rating prompt
        // with the "details" source.
        RatingManager.Holder.INSTANCE.show(getActivity(), 2, "details");
    }

}
