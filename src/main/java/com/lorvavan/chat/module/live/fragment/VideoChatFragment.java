/*
 * Runs the caller's side of a paid one-to-one video call with an anchor. It plays a waiting
 * animation that leads into the anchor's muted, looping intro video or an album slideshow. It
 * checks coins against the anchor's price, asks for camera and microphone permission, sends the
 * call, and handles cancel, timeout, rejection and hang-up by tracking the outcome, saving a video
 * record and finishing the activity. While waiting or connected, it routes gift, recharge,
 * emoji-unlock and VIP-subscription actions through the presenter, SkuManager, BillingManager and
 * AccountManager. Flags such as pendingBilling, pendingRetry, vipInsufficient, callEnded and
 * videoReady carry state between these asynchronous callbacks, and onDestroy removes the listeners
 * registered during setup.
 */
package com.lorvavan.chat.module.live.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jily.find.with.R;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.constant.DealActions;
import com.lorvavan.chat.databinding.RechargeCoinsDialogBinding;
import com.lorvavan.chat.databinding.ReminderWhiteDialogBinding;
import com.lorvavan.chat.databinding.VideoCloseDialogBinding;
import com.lorvavan.chat.databinding.VideoVipSubscribeDialogBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountChangeListener;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.AnchorProfileManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.bi.PurchaseListener;
import com.lorvavan.chat.module.bi.SkuItem;
import com.lorvavan.chat.module.bi.SkuManager;
import com.lorvavan.chat.module.bi.SkuPlacement;
import com.lorvavan.chat.module.bi.iab.model.IabResult;
import com.lorvavan.chat.module.bi.iab.model.SkuType;
import com.lorvavan.chat.module.billing.BillingManager;
import com.lorvavan.chat.module.billing.BillingPrompt;
import com.lorvavan.chat.module.billing.CoinDialogListener;
import com.lorvavan.chat.module.billing.coin.CoinStoreDialog;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.item.DemandGiftItem;
import com.lorvavan.chat.module.dialog.DialogManager;
import com.lorvavan.chat.module.dialog.SkuDetailDialog;
import com.lorvavan.chat.module.live.ConverState;
import com.lorvavan.chat.module.live.HotChatDialog;
import com.lorvavan.chat.module.live.LiveBlurHelper;
import com.lorvavan.chat.module.live.LiveConfig;
import com.lorvavan.chat.module.live.LiveDialogs;
import com.lorvavan.chat.module.live.LiveManager;
import com.lorvavan.chat.module.live.OnVisionChangeListener;
import com.lorvavan.chat.module.live.VideoRecordManager;
import com.lorvavan.chat.module.live.present.BaseLivePresenter;
import com.lorvavan.chat.module.live.present.VideoChatPresenter;
import com.lorvavan.chat.module.live.view.CountDownView;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.glide.api.GlideRequests;
import com.lorvavan.chat.support.glide.transform.BlurTransformation;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.AnimUtils;
import com.lorvavan.chat.utility.ImageLoader;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.ResponseCallback;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.gift.GiftDescriptions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The implemented interfaces let the fragment receive preference changes, account updates, SKU and
 * purchase callbacks, billing events, dialog dismissals, the end of the count-down, and completion
 * and info events from the waiting video's media player.
 */
public class VideoChatFragment extends BaseVideoFragment implements AppPrefs.ConfigChangeListener,
        AccountChangeListener, PurchaseListener, BillingManager.Listener, DialogManager.DialogListener,
        CountDownView.OnCountDownListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener {
    /**
     * Built in initComponents with source "video_chat" and the child fragment manager. It loads
     * SKUs only after the call connects and is released in onDestroy.
     */
    private SkuManager skuManager;


    /**
     * Set when handleVipChat finds too few coins for a VIP chat. The next account change clears it
     * and calls handleVipChat(TRUE) again, so a recharge resumes the VIP chat.
     */
    boolean vipInsufficient;
    /**
     * The most recently received demand-gift message. When the requested gift is sent, it is
     * marked replied and its stored message gets "message-reply" set to true.
     */
    DemandGiftItem demandGiftItem;
    /**
     * Replaced by the SUBSCRIBE placement in onSkuItemsLoaded. The subscribe dialog's adapter
     * receives a copy of this list taken when the dialog is first built.
     */
    List<SkuItem> subscribeItems = new ArrayList<>();
    /**
     * Built lazily on the first VIP-only gift click by a non-VIP user and reused for later clicks.
     */
    AlertDialog subscribeDialog;

    /**
     * Created the first time onChange detects a new VIP subscription and reused afterwards.
     */
    private AlertDialog loadingDialog;

    /**
     * Starts as the wallet's VIP state in onActivityCreated. onChange only checks for a new
     * subscription while this is false, then sets it, so the subscribed dialog appears once per
     * fragment.
     */
    private boolean isVip;
    /**
     * Set when dismissing the coin dialog shows the billing prompt. onResume consumes it to redial
     * once.
     */
    private boolean pendingBilling;
    /**
     * Set by onResume when it redials after the billing prompt. Once set, a further shortage in
     * tryCall finishes the activity instead of reopening the coin dialog.
     */
    private boolean pendingRetry;

    /**
     * The action tryCall wants to run once camera and audio permissions are held. It runs at once
     * if they are already granted, or later from onRequestPermissionsResult after both are
     * granted.
     */
    private Runnable permissionAction;
    /**
     * Becomes true when a showRecommend call returns true. It then blocks further recommendations
     * and the "busy", "offline" and "call ended" toasts.
     */
    private boolean callEnded = false;


    /**
     * The arguments carry the CALL conversation state, the current user's entity id, the contact
     * and the source. The source is read back for tracking, with "star_video" used when the
     * arguments are null.
     */
    public static VideoChatFragment newInstance(String contact, String source) {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CONVER_STATE", ConverState.CALL);
        args.putString("EXTRA_ACCOUNT", ChatCore.currentUser().getEntityID());
        args.putString("EXTRA_CONTACT", contact);
        args.putString("source", source);

        VideoChatFragment fragment = new VideoChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // The SKU manager reports to this fragment as its PurchaseListener, so onSkuItemsLoaded
        // and showLearnMore are called back here.
        skuManager = new SkuManager(getActivity(), this);
        skuManager.source = "video_chat";
        skuManager.fragmentManager = getChildFragmentManager();
    }

    @Override
    protected BaseLivePresenter createPresenter() {
        return new VideoChatPresenter(getActivity(), this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the waiting layout starts visible. showMedia later reveals the connecting layout
        // and the avatar once the waiting animations finish.
        binding.waitingLayout.getRoot().setVisibility(View.VISIBLE);
        binding.connectingLayout.getRoot().setVisibility(View.GONE);
        binding.cvAvatar.setVisibility(View.GONE);

        // Loads a blurred waiting background asynchronously. The callback checks binding because
        // the view may be gone when the bitmap arrives.
        if ((getContext() != null)) {
            ((GlideRequests) Glide.with(getContext()))
                    .asBitmap()
                    .load(R.drawable.bg_waiting)
                    .apply(ImageLoader.defaultOptions())
                    .transform(new BlurTransformation(4, 5))
                    .into(new SimpleTarget<Bitmap>() {
                              @Override
                              public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                  if (bitmap == null || binding == null)
                                      return;
                                  binding.waitingLayout.ivBlurBg.setImageBitmap(bitmap);
                              }
                          }
                    );
        }


        // Posted to the root view's queue, so the waiting-animation chain starts after initView
        // and the rest of setup have returned.
        binding.getRoot().post(this::scheduleAction);
        binding.ivEnd.setOnClickListener(this);

        // Syncs the connecting-screen blur switch with the saved preference without firing
        // blurListener.
        refreshBlurSwitch();

        binding.giftsView.setOnRechargeClickListener(rechargeListener);

        // Removed again in onDestroy. onConfigurationChange reacts only to the "blur_switcher"
        // key.
        AppPrefs.getInstance().addListener(this);
        binding.countDownView.setCountDownListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The secure flag is skipped when the activity isn't alive or has no window, to avoid a
        // null dereference.
        if (!LiveConfig.isAlive(getActivity()) || getActivity().getWindow() == null)
            return;

        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings for the
        // whole call activity.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns the connecting layout's action into a cancel/hang-up button. Both its image and
        // its label go to onUserCancel through onClick.
        binding.connectingLayout.tvAction.setText(R.string.cancel);
        binding.connectingLayout.roundedImageView.setImageResource(R.drawable.ic_hangup);
        binding.connectingLayout.roundedImageView.setOnClickListener(this);
        binding.connectingLayout.tvAction.setOnClickListener(this);
        binding.askGiftTextView.setText(R.string.gift_demand_desc);
        binding.connectingLayout.tvConnectingBlur.setOnClickListener(this);

        binding.connectingLayout.sbConnectingBlur.setOnCheckedChangeListener(blurListener);
        // Tracks entry with the anchor and the launch source, falling back to "star_video" when
        // there are no arguments.
        EventTracker.trackVideoChatEnter(anchorJid, getArguments() == null ? "star_video" : getArguments().getString("source"));

        DialogManager.getInstance().addListener(this);

        BillingManager.getInstance().addListener(this);
        isVip = CoinWallet.getInstance().isVip();
        // The cast selects the AccountChangeListener overload. onDestroy removes the listener with
        // the same cast.
        AccountManager.getInstance().addListener((AccountChangeListener) this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.ivRecharge.setOnClickListener(this);

        binding.giftsView.setOnItemClickListener(giftClickListener);

        binding.rechargeView.setOnItemClickListener(skuClickListener);
        binding.emojiView.setOnUnlockClickListener(unlockListener);
        binding.rechargeView.setOnVisionChangeListener(visionListener);
    }

    private void scheduleAction() {
        // The first of three chained steps: the waiting-enter animation, then the waiting-show
        // animation, then showMedia. Each animator goes into animators so releaseVideo can cancel
        // the chain if the call connects or the fragment is destroyed first.
        animators.add(AnimUtils.playWaitingEnter(binding, () -> {
            scheduleBlurAction();
        }));
    }

    private void scheduleBlurAction() throws Exception {
        animators.add(AnimUtils.playWaitingShow(binding, () -> {
            showMedia();
        }));
    }

    private void showMedia() throws Exception {
        // A shortage only opens the coin dialog, once the anchor's price is known. The waiting media
        // below is still shown behind it.
        AnchorProfileManager.getInstance().getAnchorProfile(anchorJid, anchor -> {
            if (isAdded() && !LiveConfig.hasEnoughCoins(anchor.videoChatPrice)) {
                showCoinDialog();
            }
        });

        // Reveals the avatar and the connecting layout with a transparent background and no mask,
        // so the waiting media stays visible behind them.
        binding.cvAvatar.setVisibility(View.VISIBLE);
        binding.connectingLayout.getRoot().setVisibility(View.VISIBLE);
        binding.connectingLayout.container.setBackgroundColor(Color.TRANSPARENT);
        binding.connectingLayout.ivMask.setVisibility(View.GONE);

        binding.waitingLayout.waitingTips.setVisibility(View.GONE);
        binding.waitingLayout.ivAvatar.setVisibility(View.GONE);

        // If the profile hasn't loaded yet, the layout is revealed but no video or photos are
        // shown.
        if (userProfile == null)
            return;

        AnchorVideoInfo video = userProfile.getVideo();
        // An intro video takes priority over album photos whenever its URL is non-empty.
        if (video != null && !TextUtils.isEmpty(video.videoUrl)) {
            binding.waitingLayout.videoView.setVisibility(View.VISIBLE);
            binding.waitingLayout.videoView.setOnInfoListener(this);
            binding.waitingLayout.videoView.setOnCompletionListener(this);
            binding.waitingLayout.videoView.setVideoPath(video.videoUrl);
            // videoReady must be set before startVideo, because startVideo, stopVideo and onPause
            // do nothing while it is false.
            videoReady = true;
            startVideo();
        } else {
            List<String> photos = userProfile.getAlbums();
            if (photos == null || photos.isEmpty())
                return;

            // A single photo is shown directly on the blurred background without any slideshow.
            if (photos.size() == 1) {
                ImageLoader.loadImage(binding.waitingLayout.ivBlurBg, photos.get(0));
            } else {
                VideoChatPresenter chatPresenter = (VideoChatPresenter) presenter;
                Consumer<List> consumer = o -> loadAlbumImages(o);
                // At most five photos are loaded. For example, seven album photos give count 5,
                // and a two-photo album gives 2.
                int count = Math.min(photos.size(), 5);
                // A one-element array so every AlbumBitmapTarget shares and can change the same
                // remaining counter. The targets also share the results list and the consumer that
                // hands a list to loadAlbumImages.
                final int[] remaining = {count};
                List results = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    String photo = photos.get(i);
                    ImageLoader.loadBitmap(chatPresenter.context, photo,
                            new VideoChatPresenter.AlbumBitmapTarget(chatPresenter, remaining, consumer, results, photo));
                }
            }
        }
    }

    /**
     * The cover is the first album photo, or null when there is no profile or the album is missing
     * or empty.
     */
    @Override
    protected String getCoverUrl(UserProfile userProfile) {
        if (userProfile != null && userProfile.getAlbums() != null && userProfile.getAlbums().size() > 0) {
            return userProfile.getAlbums().get(0);
        }
        return null;
    }

    @Override
    protected void onProfileLoaded(UserProfile userProfile) {
        super.onProfileLoaded(userProfile);
        if (userProfile == null)
            return;
        // Stored for showMedia, which reads the video and albums from this field. If the profile
        // arrives after showMedia has run, the waiting media isn't rebuilt.
        this.userProfile = userProfile;
        ImageLoader.loadImage(binding.waitingLayout.ivAvatar, this.userProfile.getAvatarUrl());

        // Replaces the waiting background with the anchor's avatar, blurred more strongly (16
        // rather than 4). Whichever load finishes last decides what ivBlurBg shows.
        if ((getContext() != null)) {
            ((GlideRequests) Glide.with(getContext()))
                    .asBitmap()
                    .load(this.userProfile.getAvatarUrl())
                    .apply(ImageLoader.defaultOptions())
                    .transform(new BlurTransformation(16, 5))
                    .into(new SimpleTarget<Bitmap>() {
                              @Override
                              public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                  if (bitmap == null || binding == null)
                                      return;
                                  binding.waitingLayout.ivBlurBg.setImageBitmap(bitmap);
                              }
                          }
                    );
        }

        // Talent text and its title are shown only when the profile has a non-empty talent.
        // Otherwise they keep their current visibility.
        if (!TextUtils.isEmpty(userProfile.getTalent())) {
            AnimUtils.setVisibility(binding.connectingLayout.tvTalent, true, View.INVISIBLE);
            AnimUtils.setVisibility(binding.connectingLayout.tvTalentTitle, true, View.INVISIBLE);

            binding.connectingLayout.tvTalent.setText(userProfile.getTalent());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the hang-up image and its label cancel the outgoing call.
            case R.id.iv_action:
            case R.id.tv_action:
                onUserCancel();
                break;
            case R.id.iv_close:
                FragmentActivity activity = getActivity();
                // Runs only when the close dialog's confirm button is pressed. It tracks a
                // user-initiated hang-up with the time since the call connected, then hangs up.
                Runnable onConfirmClick = () -> {
                    EventTracker.trackHangUp(anchorJid,
                            "initiative", LiveConfig.elapsedSince(presenter.connectedTime), anchorStatus);
                    hangUp();
                };
                // If the activity is no longer alive, no dialog is shown and the call isn't hung
                // up from here.
                if (LiveConfig.isAlive(activity)) {
                    VideoCloseDialogBinding closeBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(activity), R.layout.dialog_video_chat_close, null, false);
                    AlertDialog dialog = new AlertDialog
                            .Builder(activity, R.style.BaseDialog)
                            .setView(closeBinding.getRoot())
                            .create();
                    closeBinding.btnConfirm.setOnClickListener(new LiveDialogs.CloseConfirmListener(dialog, onConfirmClick));
                    closeBinding.btnCancel.setOnClickListener(new LiveDialogs.CloseCancelListener(dialog));

                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
                break;

            case R.id.iv_recharge:
                showRecharge("menu", (ResponseCallback) null);
                break;

            // Tapping either the switch or its label flips the switch. The change is then handled
            // by blurListener.
            case R.id.sb_connecting_blur:
            case R.id.tv_connecting_blur:
                binding.connectingLayout.sbConnectingBlur.setChecked(!binding.connectingLayout.sbConnectingBlur.isChecked());
                break;

        }
        // super.onClick runs for every click after this switch, including ids not matched here, so
        // the base class also sees every click.
        super.onClick(view);
    }

    /**
     * Tracks the section and the current coin balance only when showView returns true. The
     * callback is handed to showView unchanged.
     */
    private void showRecharge(String section, ResponseCallback<Boolean> callback) {
        if (binding.rechargeView.showView(callback)) {
            CoinWallet.getInstance();
            EventTracker.trackRechargeShow(section, CoinWallet.getCoins(CoinWallet.getUserAccount()));
        }
    }

    /**
     * Opens the recharge panel from the gift panel's recharge button. It is shown either from the
     * callback of the gift panel's hideView or, when hideView returns false, straight away.
     */
    ResponseCallback<Boolean> rechargeListener = new ResponseCallback() {
        @Override
        public void onResponse(Object o) {
            if (!binding.giftsView.hideView(new ResponseCallback() {
                @Override
                public void onResponse(Object o) {
                    showRecharge("gift_recharge",null);
                }
            }, true)) {
                showRecharge("gift_recharge",null);
            }
        }
    };


    public OnItemClickListener<VCProto.VPBProp> giftClickListener = new OnItemClickListener<VCProto.VPBProp>() {
        @Override
        public void onItemClick(final VCProto.VPBProp prop) {
            // A VIP-only gift can be sent only when the account info says the user is VIP. Other
            // gifts always take the coin path.
            boolean freeGift = LiveConfig.isVipOnly(prop.obtainMethod);
            boolean subscribeSending = true;
            if (freeGift) {
                VCProto.AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
                subscribeSending = (accountInfo != null
                        && accountInfo.userAccount != null
                        && accountInfo.userAccount.isVip);
            }

            if (subscribeSending) {
                // With too few coins, the gift panel gives way to the recharge panel, which is
                // told how many coins are missing. For example, a price of 300 with a balance of
                // 120 shows 180.
                if (!LiveConfig.hasEnoughCoins(prop.gemsPrice)) {
                    final ResponseCallback<Boolean> insufficientCallback = new ResponseCallback() {
                        @Override
                        public void onResponse(Object o) {
                            CoinWallet.getInstance();
                            // The balance is read when the recharge panel reports back, not when
                            // the gift was tapped.
                            long coins = CoinWallet.getCoins(CoinWallet.getUserAccount());
                            binding.rechargeView.setNeedCoins(prop.gemsPrice - coins);
                        }
                    };
                    if (!binding.giftsView.hideView(new ResponseCallback() {
                        @Override
                        public void onResponse(Object o) {
                            showRecharge("gift_recharge_insufficient", insufficientCallback);
                        }
                    }, true)) {
                        showRecharge("gift_recharge_insufficient", insufficientCallback);
                    }

                    EventTracker.trackGiftEvent("event_click_gift_insufficient", anchorJid, "video", prop);
                } else {
                    // When the gift is the one the anchor asked for, sending waits for
                    // checkDemandGift's callback, which also marks the demand message as replied
                    // and saves it.
                    if (isDemandGift(prop.id)) {
                        checkDemandGift(new ResponseCallback() {
                            @Override
                            public void onResponse(Object o) {
                                presenter.sendGift(prop, getGiftScene(), getGiftTarget());

                                if (demandGiftItem != null) {
                                    demandGiftItem.replied = true;
                                    Message message = demandGiftItem.getMessage();
                                    message.setValueForKey(Boolean.TRUE, "message-reply");
                                    DaoCore.updateEntity(message);
                                }
                            }
                        });
                    } else {
                        presenter.sendGift(prop, getGiftScene(), getGiftTarget());
                    }

                    // The gift panel is hidden and the send is tracked right away, even when the
                    // actual send is still waiting on checkDemandGift.
                    binding.giftsView.hideView();
                    EventTracker.trackGiftEvent("event_send_gift", anchorJid, "video", prop);
                }
            } else {
                // A non-VIP user tapping a VIP-only gift gets the non-cancelable subscription
                // dialog. Its SKU rows come from subscribeItems and go to subscribeClickListener.
                if (subscribeDialog == null) {
                    FragmentActivity activity = getActivity();
                    VideoVipSubscribeDialogBinding dialogBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(activity), R.layout.dialog_video_vip_subscribe, null, false);
                    MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList(subscribeItems));
                    adapter.register(SkuItem.class, new LiveDialogs.SkuItemBinder(subscribeClickListener));
                    AlertDialog dialog = new AlertDialog.Builder(activity, R.style.VideoVipSubscribeDialog)
                            .setView(dialogBinding.getRoot())
                            .setCancelable(false)
                            .create();
                    dialogBinding.rvSkus.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    dialogBinding.rvSkus.setAdapter(adapter);
                    dialogBinding.ivClose.setOnClickListener(new LiveDialogs.SubscribeCloseListener(dialog));
                    dialogBinding.tvLink.setPaintFlags(dialogBinding.tvLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    dialogBinding.tvLink.setOnClickListener(new LiveDialogs.SubscribeLinkListener(activity));
                    subscribeDialog = dialog;
                }
                subscribeDialog.show();
                EventTracker.trackVipGiftDialog(prop.title);
            }
        }
    };

    OnItemClickListener<SkuItem> subscribeClickListener = new OnItemClickListener<SkuItem>() {
        @Override
        public void onItemClick(final SkuItem skuItem) {
            if (LiveConfig.isAlive(getActivity())) {
                // Shows the chosen SKU's title as a centered toast, notifies BillingManager, then
                // starts the purchase through skuManager.
                LBEToast.makeGravityText(getActivity(), skuItem.getTitle(), Gravity.CENTER, Toast.LENGTH_SHORT).show();
                final BillingManager purchaseManager = BillingManager.getInstance();
                purchaseManager.dispatchEvent(258);
                skuManager.purchase(getActivity(), skuItem);
            }
        }
    };

    private OnItemClickListener<VCProto.MaterialCategory> unlockListener = new OnItemClickListener<VCProto.MaterialCategory>() {
        @Override
        public void onItemClick(VCProto.MaterialCategory materialCategory) {
            // showCoinsReminder returns true when it has shown a "not enough coins" dialog. Only
            // when it returns false is the unlock request sent.
            if (!showCoinsReminder(materialCategory.price,
                    "unlock_emoji")) {
                // The subscription is added to disposables. A response counts as success only when
                // it is non-null with status 1, and then the account info is updated before the
                // emoji panel is refreshed.
                disposables.add(RxUtils.subscribe(ApiProvider.requestVpbDeal(
                        RequestParams.create()
                                .put("action", DealActions.UNLOCK)
                                .put("id", String.valueOf(materialCategory.categoryId))),
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                VCProto.VPBDealResponse response = (VCProto.VPBDealResponse) o;
                                if (response != null && response.status == 1) {
                                    AccountManager.getInstance().updateAccountInfo(response.accountInfo);
                                    binding.emojiView.updateView();
                                    LBEToast.makeText(getActivity(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
                                } else {
                                    LBEToast.makeText(getActivity(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
                                }
                            }
                        },
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                LBEToast.makeText(getActivity(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        }));
            }
        }
    };

    /**
     * Receives the coin store dialog's results: a successful recharge redials, and a dismissal
     * either shows the billing prompt or finishes the call screen.
     */
    private CoinDialogListener billingListener = new CoinDialogListener() {
        @Override
        public void onRechargeResult(boolean success) {
            if (success) {
                redial();
            }
        }

        @Override
        public void onDismissed() {
            if (LiveConfig.isAlive(getActivity())) {
                if (BillingManager.getInstance().shouldShowPrompt()) {
                    BillingPrompt.getInstance().show(getActivity());
                    pendingBilling = true;
                    BillingManager.getInstance().dispatchEvent(257);
                } else {
                    handler.postDelayed(finishAction, 200);
                }
            }
        }
    };
    /**
     * Finishes the activity if it is still alive. It is posted with a delay and removed in
     * onDestroy.
     */
    private Runnable finishAction = new Runnable() {
        @Override
        public void run() {
            if (LiveConfig.isAlive(getActivity())) {
                getActivity().finish();
            }
        }
    };
    /**
     * Reopens the coin dialog. It is posted by tryCall when coins are short on a first, non-recall
     * attempt, and removed in onDestroy.
     */
    private Runnable retryAction = new Runnable() {
        @Override
        public void run() {
            showCoinDialog();
        }
    };


    private void showCoinDialog() {
        // The tracking source is "connecting_" plus the call source. For example, callSource
        // "home" gives "connecting_home".
        CoinStoreDialog dialog = CoinStoreDialog.newInstance(anchorJid,
                String.format(Locale.US, "connecting_%s", callSource));
        // billingListener decides what happens after a recharge succeeds or the dialog closes.
        dialog.listener = billingListener;
        dialog.show(getChildFragmentManager(), "tag_video_chat");
    }

    protected void redial() {
        tryCall(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes the waiting video paused in onPause. It does nothing unless videoReady is set.
        startVideo();
        // Consumes pendingBilling once. Setting pendingRetry first makes this redial the final
        // attempt, so a further shortage finishes the activity.
        if (pendingBilling) {
            pendingBilling = false;
            pendingRetry = true;
            tryCall(false);
        }
    }


    @Override
    public final void tryCall(boolean recall) {
        // Uses the cached anchor profile's video chat price. With enough coins, the call starts
        // after camera and audio permissions are confirmed.
        if (LiveConfig.hasEnoughCoins(AnchorProfileManager.getInstance().getAnchorProfile(anchorJid).videoChatPrice)) {
            permissionAction = () -> startCall();
            if (PermissionUtils.hasPermission(presenter.context, "android.permission.CAMERA")
                    && PermissionUtils.hasPermission(presenter.context, "android.permission.RECORD_AUDIO")) {
                permissionAction.run();
            } else {
                // Request code 0 is used, and onRequestPermissionsResult doesn't check the code.
                requestPermissions(
                        new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 0);
            }
        } else {
            // On a shortage: after the billing-prompt retry, finish. On a first attempt, reopen
            // the coin dialog after 200 ms. On a recall without pendingRetry, nothing is
            // scheduled.
            if (pendingRetry) {
                handler.postDelayed(finishAction, 200);
            } else if (!recall) {
                handler.postDelayed(retryAction, 200);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is handled only when both permission results come back. Any other length,
        // including the empty arrays Android returns when a request is interrupted, counts as a
        // denial.
        if (permissions.length == 2 && grantResults.length == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                // permissionAction may be null if the fragment was recreated before the result
                // arrived, so nothing runs in that case.
                if (permissionAction != null) {
                    permissionAction.run();
                }
            } else {
                // When either permission is denied, the denied ones go to the permission dialog.
                // Both of its buttons, and a true return from showPermissionDialog, lead to
                // onPermissionsDenied.
                if (PermissionUtils.showPermissionDialog((AppCompatActivity) getActivity(),
                        PermissionUtils.getDeniedPermissions(permissions, grantResults),
                        new PermissionUtils.DialogCallback() {
                            @Override
                            public void onNegative() {
                                onPermissionsDenied();
                            }

                            @Override
                            public void onPositive() {
                                onPermissionsDenied();
                            }
                        })) {
                    onPermissionsDenied();
                }

            }
        } else {
            onPermissionsDenied();
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        boolean justVipSubscribed = false;

        // A new subscription is detected only while isVip is still false, from either the wallet's
        // VIP flag or an active subscription.
        if (!isVip) {
            CoinWallet wallet = CoinWallet.getInstance();
            justVipSubscribed = wallet.isVip() || wallet.hasSubscription();
        }
        if (justVipSubscribed) {
            isVip = true;
        }

        CoinWallet.getInstance();
        // Both the recharge and gift panels get the fresh balance with animation.
        binding.rechargeView.updateCoins(CoinWallet.getCoins(CoinWallet.getUserAccount()), true);
        CoinWallet.getInstance();
        binding.giftsView.updateCoins(CoinWallet.getCoins(CoinWallet.getUserAccount()), true);

        // If the balance now covers the next charge, the presenter is told coins are enough and
        // the low-balance count-down is cancelled, so it won't hang up.
        if (BaseLivePresenter.isAffordable(presenter.getNextCost())) {
            presenter.coinsEnough = true;
            binding.countDownView.cancel();
        }
        // Retries the VIP chat that handleVipChat stopped for lack of coins, now that the account
        // has changed.
        if (vipInsufficient) {
            vipInsufficient = false;
            handleVipChat(Boolean.TRUE);
        }
        // Shows the "subscribed" dialog once per fragment and notifies BillingManager.
        if (justVipSubscribed) {
            if (loadingDialog == null) {
                loadingDialog = LiveDialogs.createSubscribedDialog(getActivity());
            }
            loadingDialog.show();
            BillingManager.getInstance().dispatchEvent(257);
        }
    }


    @Override
    public void showLearnMore(SkuItem selectedItem) {
        if (LiveConfig.isAlive(getActivity())) {
            // Opens SKU details only while the activity is alive, using the child fragment manager
            // and the call source.
            SkuDetailDialog.show(getActivity(), getChildFragmentManager(), selectedItem, callSource);
        }
    }

    @Override
    public void onCallBlur(String sku, boolean isBlur) {
    }

    /**
     * Runs about two seconds after a call to an offline anchor starts. It shows a recommendation
     * or a toast, tracks the failure, releases the call, saves the record and finishes the
     * activity.
     */
    private Runnable timeoutAction = new Runnable() {
        @Override
        public void run() {
            if (LiveConfig.isAlive(getActivity())) {
                // The recommendation source depends on the anchor status: offline anchors get the
                // offline source, and any other status gets the busy source.
                if (!callEnded)
                    callEnded = LiveManager.getInstance().showRecommend(LiveManager.buildSource(
                            anchorStatus == AnchorStatus.offline ? "source_anchor_offline_" : "source_anchor_busy_", callSource), anchorJid);

                EventTracker.trackCallFail(anchorJid, String.valueOf(anchorStatus),
                        LiveConfig.elapsedSince(enterTime), getArguments() == null ? "star_video" : getArguments().getString("source"),
                        LiveConfig.elapsedSince(callSendTime), anchorStatus, getTrackExtra());
                // The toast is shown only when no recommendation was shown. It checks callEnded
                // again, since showRecommend may have just set it.
                if (!callEnded)
                    LBEToast.makeText(getActivity(),
                            anchorStatus == AnchorStatus.offline ? R.string.star_is_offline :
                                    R.string.host_is_busy, Toast.LENGTH_SHORT).show();
                VideoChatFragment.this.releaseCall();
                saveVideoRecord();

                if (LiveConfig.isAlive(getActivity())) {
                    getActivity().finish();
                }
            }
        }
    };

    private void startCall() {
        LiveManager liveManager = LiveManager.getInstance();
        // Fetch the extra anchors only once at a time
        if (!liveManager.loading.getAndSet(true)) {
            // The previous extra anchors are cleared before a new fetch. The consumers get the
            // manager so they can store results and reset the loading flag.
            liveManager.extraAnchors.clear();
            VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
            // Without main info, an empty client IP is sent.
            String clientIp = mainInfo == null ? "" : mainInfo.clientIp;
            RxUtils.subscribeSimple(ChatCore.anchors().getExtraAnchors(clientIp, "com.example.app", 8),
                    new LiveManager.ExtraAnchorsConsumer(liveManager),
                    new LiveManager.ExtraAnchorsErrorConsumer(liveManager));
        }

        LiveConfig.markCallStart();
        // prepareTime marks when preparation started. The offline branch uses it to work out how
        // long to wait.
        prepareTime = SystemClock.elapsedRealtime();

        AnchorStatus status = anchorStatus;
        // A cancelled or missing call is only tracked as a failure and never sent.
        if (callCanceled.get() || call == null) {
            EventTracker.trackCallStart("Failure", callCanceled.get(), call, status, getTrackExtra(), callSource);
        } else {
            // The offline check uses the anchor status already known when startCall runs. The
            // status query at the end of the method only updates anchorStatus later.
            if (status != null && status == AnchorStatus.offline) {
                EventTracker.trackCallStart("Failure",
                        callCanceled.get(), call, status, getTrackExtra(), callSource);
                anchorStatus = status;

                if (LiveConfig.isAlive(getActivity())) {
                    // The timeout fires two seconds after prepareTime. For example, 300 ms elapsed
                    // gives a 1700 ms delay, and 2000 ms or more gives 0. Here elapsed is near
                    // zero, so the delay is close to two seconds.
                    long elapsed = SystemClock.elapsedRealtime() - prepareTime;
                    LiveConfig.postDelayed(timeoutAction, elapsed < TimeUnit.SECONDS.toMillis(2) ?
                            Math.max(0, TimeUnit.SECONDS.toMillis(2) - elapsed) : 0);
                }
            } else {
                // The start time and callSendTime are recorded before sending, so failure tracking
                // can measure the time since the call was sent.
                call.setCallStartTime(System.currentTimeMillis());
                EventTracker.trackCallStart("Success", callCanceled.get(), call, status, getTrackExtra(), callSource);

                callSendTime = SystemClock.elapsedRealtime();

                XMPPCallManager.shared().sendP2pCall(call);
            }
        }

        // The status query runs for every startCall and is bound to the fragment until DESTROY. It
        // picks the entry whose jid matches the anchor, or null if none matches, and stores the
        // result in anchorStatus. Errors are ignored.
        RxUtils.subscribeBound(ChatCore.anchors().getAnchorStatus(Collections.singletonList(anchorJid))
                .map(new Function<List, AnchorStatus>() {
                    @Override
                    public AnchorStatus apply(List anchorInfoList) throws Exception {
                        if (anchorInfoList != null && anchorInfoList.size() > 0) {
                            for (co.weldania.core.types.AnchorStatusInfo anchorInfo : (List<co.weldania.core.types.AnchorStatusInfo>) anchorInfoList) {
                                if (TextUtils.equals(anchorInfo.jid, anchorJid)) {
                                    return anchorInfo.status;
                                }
                            }
                        }
                        return null;
                    }
                }), bindUntilEvent(FragmentEvent.DESTROY), new Consumer() {
            @Override
            public void accept(Object status) throws Exception {
                anchorStatus = (AnchorStatus) status;
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
            }
        });
    }

    @Override
    protected void onCallEnd(String reason) {
        // Failure tracking and recommendations happen only if the call never connected. A local
        // timeout or a rejection shows a recommendation, unless one was already shown.
        if (!connected) {
            if (TextUtils.equals(reason, "local_timeout") && !callEnded) {
                callEnded = LiveManager.getInstance().showRecommend(LiveManager.buildSource("source_time_out_", callSource), anchorJid);
            } else if (TextUtils.equals(reason, "rejected") && !callEnded) {
                callEnded = LiveManager.getInstance().showRecommend(LiveManager.buildSource("source_anchor_busy_", callSource), anchorJid);
            }
            EventTracker.trackCallFail(anchorJid, reason,
                    LiveConfig.elapsedSince(enterTime),
                    getArguments() == null ? "star_video" : getArguments().getString("source"),
                    LiveConfig.elapsedSince(callSendTime), anchorStatus, getTrackExtra());
        }
        // An end toast is shown only when no recommendation was shown: "busy" for a rejection, and
        // the general end tip for every other reason.
        if (LiveConfig.isAlive(getActivity()) && !callEnded) {
            if (TextUtils.equals(reason, "rejected")) {
                LBEToast.makeText(getActivity(), R.string.host_is_busy, Toast.LENGTH_SHORT).show();
            } else {
                LBEToast.makeText(getActivity(), R.string.video_call_end_tips, Toast.LENGTH_SHORT).show();
            }
        }

        // The base handling runs last, after the tracking and toasts above have used connected,
        // enterTime and callSendTime.
        super.onCallEnd(reason);

    }

    @Override
    protected void saveVideoRecord() {
        super.saveVideoRecord();
        // A connected call is saved with type 1 and connected is cleared. An unconnected one gets
        // type 3 with its start time set to now, so its start and end match.
        if (connected) {
            connected = false;
            getVideoRecord().setVideoType(1);
        } else {
            getVideoRecord().setVideoType(3);
            getVideoRecord().setVideoStartTime(System.currentTimeMillis());
        }
        getVideoRecord().setVideoEndTime(System.currentTimeMillis());
        VideoRecordManager.getInstance().save(getVideoRecord());
    }

    @Override
    protected void onConnected() {
        // Stops the waiting video and its animations first, so the intro media can't play over the
        // live call.
        releaseVideo();
        if (AppPrefs.getInstance().getBoolean("blur_switcher")) {
            updateBlur(true);
        }
        super.onConnected();
        // SKUs are loaded only after connecting, so the recharge and subscription lists fill
        // during the call.
        skuManager.loadSkus();
    }

    @Override
    protected boolean isBlurEnabled() {
        return AppPrefs.getInstance().getBoolean("blur_switcher");
    }

    @Override
    public void setupLocalPreview(boolean addBlurVideo) {
        // With blur enabled, the local preview is replaced by a blurred image. With it off, or if
        // the activity is gone, the base preview is used.
        if (AppPrefs.getInstance().getBoolean("blur_switcher") && LiveConfig.isAlive(getActivity())) {
            ViewGroup container;
            // addBlurVideo picks the small widget container. Otherwise the full-screen container
            // is used. Any earlier blur view is cleared first.
            if (addBlurVideo) {
                container = binding.videoWidget;
            } else {
                container = binding.videoFull;
            }
            LiveManager.getInstance().clearBlurContainer(container);

            ImageView blurView = new ImageView(getActivity());
            blurView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            blurView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            ImageLoader.loadBlurBitmap(getActivity(), LiveConfig.getBlurImageUrl(),
                    80,
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // If the blurred load yields null, a placeholder drawable is used.
                            // applyBlur gets both the bitmap to show and the original resource.
                            Bitmap bitmap = resource;
                            if (bitmap == null) {
                                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_place_holder);
                            }
                            LiveConfig.applyBlur(blurView, bitmap, resource);
                        }
                    });
            container.addView(blurView);
        } else {
            super.setupLocalPreview(addBlurVideo);
        }
    }

    /**
     * Pending finish, retry and timeout runnables are removed so none fires after destruction.
     * Listeners added in initView, onActivityCreated and initListeners are removed here.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy runs first. The cleanup after it cancels pending runnables and removes
        // listeners, so no callback reaches this fragment afterwards.
        super.onDestroy();
        releaseVideo();
        LiveConfig.getHandler().removeCallbacks(timeoutAction);
        AppPrefs.getInstance().removeListener(this);
        if (skuManager != null) {
            skuManager.release();
        }
        handler.removeCallbacks(finishAction);
        handler.removeCallbacks(retryAction);
        DialogManager.getInstance().removeListener(this);
        releaseCall();
        BillingManager.getInstance().removeListener(this);
        AccountManager.getInstance().removeListener((AccountChangeListener) this);
    }


    /**
     * True only after showMedia has given the video view a path. releaseVideo clears it.
     */
    private boolean videoReady;

    private void startVideo() {
        if (videoReady && binding != null) {
            binding.waitingLayout.videoView.start();
        }
    }

    /**
     * Exceptions from stopPlayback are ignored so releaseVideo can still finish its cleanup.
     */
    private void stopVideo() {
        if (videoReady && binding != null) {
            try {
                binding.waitingLayout.videoView.stopPlayback();
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        startVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a prepared waiting video. onResume restarts it through startVideo.
        if (videoReady && binding != null) {
            binding.waitingLayout.videoView.pause();
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Each info event mutes the player and sets looping. Only the rendering-start event is
        // reported as handled.
        iMediaPlayer.setVolume(0, 0);
        iMediaPlayer.setLooping(true);
        return what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START;
    }

    /**
     * Holds the waiting, show and slideshow animators so releaseVideo can cancel them. Null
     * entries are skipped.
     */
    private List<ValueAnimator> animators = new ArrayList<>();

    private void releaseVideo() {
        // Cancelling the animators stops the waiting chain, so showMedia or the slideshow can't
        // start after connecting or destruction.
        for (ValueAnimator animator : animators) {
            if (animator != null) {
                animator.cancel();
            }
        }

        stopVideo();
        // Cleared before the view is released, so later startVideo, stopVideo and onPause calls do
        // nothing.
        videoReady = false;
        if (binding != null) {
            binding.waitingLayout.getRoot().setVisibility(View.GONE);
            binding.waitingLayout.videoView.setOnInfoListener(null);
            binding.waitingLayout.videoView.setOnCompletionListener(null);
            binding.waitingLayout.videoView.release(true);
            binding.waitingLayout.videoView.removeAllViews();
        }
    }

    private void loadAlbumImages(List list) throws Exception {
        // Album bitmaps arrive asynchronously, so the slideshow is skipped if the activity is gone
        // by then.
        if (!UIHelper.isActivityAlive(getActivity()))
            return;

        // An empty or null list shows no slideshow, and the single photo or background stays as it
        // is.
        if (list != null && !list.isEmpty()) {
            animators.add(AnimUtils.playAlbumSlides(binding, list));
        }
    }

    //####### ----------------- >>>>>>>>> Dialog Interact & Action Start
    @Override
    public void onDismiss(String type) {
        // After any managed dialog closes, the billing prompt is shown if BillingManager says one
        // is due.
        if (BillingManager.getInstance().shouldShowPrompt()) {
            BillingPrompt.getInstance().show(getActivity());
        }
    }
    //####### ----------------- <<<<<<<<< Dialog Interact & Action End

    // -------------- >>>>>>>>>>>>>>>>>>>  Billing Interface Start
    @Override
    public void onBillingSetupFinished(IabResult result) {

    }

    @Override
    public void onConsumeResult(IabResult<String> result) {

    }

    @Override
    public void onPurchaseResult(IabResult<Map<String, com.android.billingclient.api.Purchase>> result) {

    }

    @Override
    public void onPurchaseVerifyStart(boolean isSubsSku) {
    }

    @Override
    public void onPurchaseVerifyEnd(boolean hasUnlockItem) {
        // Purchase handling finishes here only when verification produced no unlock item.
        // onPurchaseVerifyResult always finishes it.
        if (!hasUnlockItem) {
           handlePurchaseDone();
        }
    }

    @Override
    public void onPurchaseVerifyResult(VCProto.IABVerifyResponse response,
                                       boolean isSubsSku, SkuType skuType, com.android.billingclient.api.Purchase purchase) {
        handlePurchaseDone();
    }

    //####### ----------------- <<<<<<<<< Billing Interface End
    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> items) {
        // Coin SKUs reload the recharge panel. A missing or empty coin list keeps the panel's
        // current items.
        List<SkuItem> coinItems = items.get(SkuPlacement.COINS_STORE.value);
        if (coinItems != null && !coinItems.isEmpty()) {
            binding.rechargeView.reloadData(coinItems);
        }

        List<SkuItem> subscribeItems = items.get(SkuPlacement.SUBSCRIBE.value);
        // A missing or empty subscription list keeps the previous subscribeItems rather than
        // clearing them.
        if (subscribeItems != null && !subscribeItems.isEmpty()) {
            this.subscribeItems.clear();
            this.subscribeItems.addAll(subscribeItems);
        }
    }


    private UserProfile userProfile;


    /**
     * The send and receive hot-chat dialogs use the user-side types, since this fragment is the
     * calling user's screen.
     */
    @Override
    protected HotChatDialog.HotChatDialogType getSendDialogType() {
        return HotChatDialog.HotChatDialogType.USER_SEND;
    }

    @Override
    protected HotChatDialog.HotChatDialogType getReceiveDialogType() {
        return HotChatDialog.HotChatDialogType.USER_RECEIVE;
    }


    @Override
    public int getExtraLayoutRes() {
        return 0;
    }

    @Override
    public int getGuideTextRes() {
        return R.string.guide_send_gift;
    }

    @Override
    public int getExtraHeight() {
        return 0;
    }

    @Override
    public boolean handleBackPressed() {
        return LiveConfig.hideFeatureViews(false, null, binding.inputView, binding.giftsView,
                binding.stickerView, binding.emojiView, binding.rechargeView);
    }

    @Override
    public void showInsufficientCoins(int count) {
        if (!LiveConfig.isAlive(getActivity())) {
            return;
        }
        // Marks coins as short before showing the dialog. onChange sets this back to true once the
        // balance covers the next charge.
        presenter.coinsEnough = false;
        Context activity = getActivity();
        Runnable rechargeAction = () -> requestFeature("video_insufficient_recharge");
        RechargeCoinsDialogBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.dialog_recharge_coins, null, false);
        dialogBinding.tvTitle.setText(R.string.not_enough_coins);
        // The plural description uses count both to pick the plural form and as its value.
        dialogBinding.tvDesc.setText(activity.getResources()
                .getQuantityString(R.plurals.video_chat_recharge_dialog_desc, count, count));
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.BaseDialog)
                .setView(dialogBinding.getRoot()).create();
        // Confirm opens recharge through requestFeature with the "video_insufficient_recharge"
        // section. The dialog can't be dismissed by touching outside it.
        dialogBinding.btnConfirm.setOnClickListener(new LiveDialogs.RechargeConfirmListener(dialog, rechargeAction));
        dialogBinding.btnCancel.setOnClickListener(new LiveDialogs.RechargeCancelListener(dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onCoinsChanged(long coins, boolean animate) {
        // Updates both panels, then notifies BillingManager of the change.
        binding.giftsView.updateCoins(coins, animate);
        binding.rechargeView.updateCoins(coins, animate);
        BillingManager.getInstance().dispatchEvent(257);
    }

    @Override
    public void startCountDown(long millis) {
        // When the count-down ends, onCountDownFinished hangs up. onChange cancels it if the
        // balance becomes enough.
        binding.countDownView.start(millis);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Saves the blur choice. Turning it on resets the blur source and helper, and turning it
        // off clears the presenter's blur. Both previews are then rebuilt for the current swap
        // state.
        AppPrefs.getInstance().putBoolean("blur_switcher", checked);
        EventTracker.trackBlurSwitch(anchorJid, checked);
        if (checked) {
            LiveManager.getInstance().setBlurSource("");
            LiveBlurHelper.reset();
            LBEToast.makeText(getActivity(), R.string.blur_open_tips, Toast.LENGTH_SHORT).show();
        } else {
            presenter.clearBlur();
        }
        refreshBlurState();
        updateBlur(checked);
        if (LiveConfig.isAlive(getActivity())) {
            setupLocalPreview(isSwapped);
            setupRemotePreview(isSwapped);
        }
    }

    public void onUserCancel() {
        // After the base cancel, the record is saved with type 4 and matching start and end times.
        super.onUserCancel();

        getVideoRecord().setVideoStartTime(System.currentTimeMillis());
        getVideoRecord().setVideoEndTime(System.currentTimeMillis());
        getVideoRecord().setVideoType(4);
        VideoRecordManager.getInstance().save(getVideoRecord());

        // The connect time is measured from callSendTime and is used for both the tracking and the
        // recommendation.
        long connectTime = LiveConfig.elapsedSince(callSendTime);
        EventTracker.trackUserCancel(anchorJid,
                LiveConfig.elapsedSince(enterTime),
                connectTime, anchorStatus, getTrackExtra(), callSource);

        if (!callEnded)
            callEnded = LiveManager.getInstance().showRecommendWithTime(LiveManager.buildSource("source_user_cancel_", callSource), anchorJid, connectTime);
        // The pending timeout is removed before finishing, so it can't track a second failure.
        handler.removeCallbacks(timeoutAction);
        if (LiveConfig.isAlive(getActivity())) {
            getActivity().finish();
        }
    }

    @Override
    public void onCallStarted() {
        super.onCallStarted();
    }

    @Override
    public void onHangUpRequested() {
        hangUp();
    }

    @Override
    public void onCountDownFinished() {
        // Tracks how long the call was connected when the count-down ran out, then hangs up.
        EventTracker.trackCountDownEnd(anchorJid, LiveConfig.elapsedSince(presenter.connectedTime));
        hangUp();
    }

    @Override
    public void handleVipChat(Boolean shouldRedial) {
        // A redial without enough coins for the VIP price records vipInsufficient and shows a coin
        // reminder. onChange retries once the account changes. Otherwise the base class handles
        // it.
        if (shouldRedial
                && !BaseLivePresenter.hasEnoughCoins(presenter.getVipChatPrice())) {
            vipInsufficient = true;
            showCoinsReminder(presenter.getVipChatPrice(),
                    "vip_chat_insufficient");
        } else {
            super.handleVipChat(shouldRedial);
        }
    }

    @Override
    public void onReceiveMessage(ChatMessageItem item) {
        // Only demand-gift messages are handled here, and all others go to the base class. If the
        // requested prop isn't found, the demand is tracked as "not_found" and nothing is shown.
        if (item.type == MessageType.ReceivedDemandGift) {
            demandGiftItem = (DemandGiftItem) item;
            demandGiftId = demandGiftItem.giftId;

            final VCProto.VPBProp prop = LiveConfig.findProp(demandGiftId);
            if (prop != null) {
                demandGiftItem.giftTitle = prop.title;
                demandGiftItem.giftPrice = prop.gemsPrice;

                binding.askGiftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.trackDemandGiftClick(demandGiftItem, anchorJid, "video_chat");
                        CoinWallet.getInstance();
                        // The shortfall is worked out at click time. For example, a price of 500
                        // with a balance of 200 needs 300, which the recharge panel shows. Zero or
                        // less sends the gift straight away.
                        long needCoins = prop.gemsPrice - CoinWallet.getCoins(CoinWallet.getUserAccount());
                        if (needCoins > 0) {
                            showRecharge("", new ResponseCallback() {
                                @Override
                                public void onResponse(Object o) {
                                    binding.rechargeView.setNeedCoins(needCoins);
                                }
                            });
                        } else {
                            // The gift is sent only after checkDemandGift calls back, and the
                            // demand is then marked replied and saved.
                            checkDemandGift(new ResponseCallback() {
                                @Override
                                public void onResponse(Object o) {
                                    presenter.sendGift(prop, getGiftScene(), getGiftTarget());


                                    if (demandGiftItem != null) {
                                        demandGiftItem.replied = true;
                                        Message message = demandGiftItem.getMessage();
                                        message.setValueForKey(Boolean.TRUE, "message-reply");
                                        DaoCore.updateEntity(message);
                                    }
                                }
                            });
                        }

                    }
                });

                EventTracker.trackDemandGiftShow(demandGiftItem, anchorJid, true, "");
                CharSequence giftDesc = GiftDescriptions.getPropDesc(prop);
                // Shows the demand-gift prompt with the prop's description and no callback.
                showDemandGift((ResponseCallback) null, giftDesc);
            } else {
                EventTracker.trackDemandGiftShow(demandGiftItem, anchorJid, false, "not_found");
            }
        } else {
            super.onReceiveMessage(item);
        }
    }


    @Override
    protected String getTargetJid() {
        return anchorJid;
    }

    @Override
    public void onUpdateIce(String ice) {
        super.onUpdateIce(ice);
        // The connecting label is updated from the handler's queue instead of inside the ICE
        // update callback.
        handler.post(VideoChatFragment.this::showConnecting);
    }

    private void showConnecting() {
        binding.connectingLayout.tvConnecting.setText(R.string.connecting);
    }

    /**
     * Handles the blur switch on the connecting screen. It saves the preference and tracks the
     * change, then re-syncs the switch without firing this listener again.
     */
    private CompoundButton.OnCheckedChangeListener blurListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            AppPrefs.getInstance().putBoolean("blur_switcher", checked);
            EventTracker.trackBlurSwitch(anchorJid, checked);

            refreshBlurSwitch();

            if (checked) {
                LBEToast.makeText(getActivity(), R.string.blur_open_tips, Toast.LENGTH_SHORT).show();
            }
        }
    };


    private void refreshBlurSwitch() {
        boolean blurSwitchOpen = AppPrefs.getInstance().getBoolean("blur_switcher");
        // The "NoEvent" setter changes the switch without calling blurListener, so syncing can't
        // loop back into saving the preference.
        binding.connectingLayout.sbConnectingBlur.setCheckedImmediatelyNoEvent(blurSwitchOpen);
    }


    @Override
    public void onConfigurationChange(AppPrefs.ConfigChange<?> config) {
        // Only changes to "blur_switcher" refresh the blur state. Other preference keys are
        // ignored.
        if (config != null && config.hasKey("blur_switcher")) {
            refreshBlurState();
        }
    }

    @Override
    public boolean showCoinsReminder(int amount, String featureType) {
        // Returns false when coins are enough or the activity is gone, so the caller goes ahead.
        // Returns true after showing the non-cancelable reminder, whose confirm opens recharge
        // through requestFeature.
        if (BaseLivePresenter.hasEnoughCoins(amount)
                || !LiveConfig.isAlive(getActivity())) {
            return false;
        }
        FragmentActivity activity = getActivity();
        Runnable action = () -> requestFeature(featureType);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
        ReminderWhiteDialogBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.dialog_reminder_white, null, false);

        AlertDialog dialog = builder
                .setView(dialogBinding.getRoot()).create();

        dialogBinding.btnConfirm.setOnClickListener(new LiveDialogs.ReminderConfirmListener(dialog, action));
        dialogBinding.btnCancel.setOnClickListener(new LiveDialogs.ReminderCancelListener(dialog, null));

        dialog.setCancelable(false);
        dialog.show();
        return true;
    }

    public void requestFeature(String featureType) {

        if (!LiveConfig.isAlive(getActivity())) {
            return;
        }

        // Hides the input, gift, sticker and emoji panels, then opens recharge from the hide
        // callback. When hideFeatureViews returns false, recharge is opened at once.
        if (!LiveConfig.hideFeatureViews(true, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                showRecharge(featureType, null);
            }
        }, binding.inputView, binding.giftsView, binding.stickerView, binding.emojiView)) {
            showRecharge(featureType, (ResponseCallback) null);
        }
    }

    private void handleVisionChange(boolean currentVision) {
        // BillingManager is notified only when the recharge panel becomes visible. The recharge
        // toggle animation runs for both directions.
        if (currentVision) {
            BillingManager.getInstance().dispatchEvent(258);
        }

        AnimUtils.toggleRechargeVision(binding, currentVision);
    }

    OnItemClickListener<SkuItem> skuClickListener = new OnItemClickListener<SkuItem>() {
        @Override
        public void onItemClick(SkuItem item) {
            // A coin SKU tapped in the recharge panel is bought directly, with no confirmation
            // toast.
            skuManager.purchase(getActivity(), item);
        }
    };

    private OnVisionChangeListener visionListener = new OnVisionChangeListener() {
        @Override
        public void onVisionChanged(boolean targetVisionFree, boolean currentVisionFree, int position) {
            // Only the target state is used. The current state and position are ignored.
            handleVisionChange(targetVisionFree);
        }
    };


}
