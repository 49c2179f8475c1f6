/*
 * Builds a profile page's bottom action bar for one target account: a follow heart, plus a
 * swappable scene of like, message, video-chat and dislike buttons. init must run first: it
 * records the target and whether the pair is user-to-anchor or anchor-to-user, wires the heart,
 * and hides the bar for any other pairing. refreshActionsStatus picks a scene from LikeManager's
 * stored relation and animates it into sceneRoot. Taps on scene buttons come back to onClick,
 * which opens messages or a call, posts a relation change, or hands a result to the host activity.
 * Follow state lives in isFollowed and is shared between bars through a local broadcast that is
 * sent on a successful follow and received while the view is attached.
 */
package com.lorvavan.chat.ui.widgets;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Scene;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ChatBarDislikedSceneBinding;
import com.lorvavan.chat.databinding.ChatBarLikedSceneBinding;
import com.lorvavan.chat.databinding.ChatBarNoRelationSceneBinding;
import com.lorvavan.chat.databinding.ChatBarViewBinding;
import com.lorvavan.chat.databinding.RechargeCoinsDialogBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.AnchorProfileManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.dialog.AnchorDialogHelper;
import com.lorvavan.chat.module.like.LikeManager;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.LiveManager;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import com.lorvavan.chat.ui.widgets.like.LikeButtonListener;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Serves as the click listener for every scene button, so each freshly inflated scene routes its
 * taps to onClick.
 */
public class ChatBarView extends FrameLayout implements View.OnClickListener {

    public ChatBarViewBinding binding;
    private FragmentManager fragmentManager;
    /**
     * Null until init runs; refreshActionsStatus does nothing while it is null.
     */
    private String targetJid;
    /**
     * Both role flags start false, so before init anchorToUser() is true (!false && !false) and
     * the middle word reads as a message button.
     */
    private boolean selfIsUser;
    private boolean targetIsAnchor;
    private String source;
    /**
     * Local copy of the follow state, changed by setFollowView, by a success in setFollowResult,
     * and by broadcasts for the same jid.
     */
    private boolean isFollowed = false;
    /**
     * Built on the first showRechargeCoins call and reused after that.
     */
    private Dialog rechargeDialog;
    //来自于卡片的页面
    private boolean fromCard;

    public ChatBarView(Context context) {
        this(context, null);
    }


    public ChatBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child and
        // sceneRoot and followButton live inside it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_chat_bar, this, true);
    }

    public void init(String jid, String source, final LikeButtonListener listener, FragmentManager fragmentManager, boolean fromCard) {
        targetJid = jid;
        this.source = source;
        this.fragmentManager = fragmentManager;
        this.fromCard = fromCard;

        // The role flags must be set before the calls below, since updateChatView, initFollowView
        // and setVisibility all read userToAnchor and anchorToUser.
        targetIsAnchor = AccountManager.isAnchor(jid);
        selfIsUser = !AccountManager.isSelfAnchor();

        // 红心
        binding.followButton.setOnLikeListener(new LikeButtonListener() {
            @Override
            public void onLike(LikeButton likeButton) {
                if (AccountManager.isTouchRestricted()) {
                    updateFollowState();
                    Toast.makeText(App.getInstance(), R.string.cannot_touch_user, Toast.LENGTH_LONG).show();
                    return;
                }
                if (AnchorDialogHelper.shouldBlock(jid)) {
                    updateFollowState();
                    return;
                }
                listener.onLike(likeButton);
            }

            @Override
            public void onUnlike(LikeButton likeButton) {
                if (AccountManager.isTouchRestricted()) {
                    updateFollowState();
                    Toast.makeText(App.getInstance(), R.string.cannot_touch_user, Toast.LENGTH_LONG).show();
                    return;
                }
                if (AnchorDialogHelper.shouldBlock(jid)) {
                    updateFollowState();
                    return;
                }
                listener.onUnlike(likeButton);
            }
        });


        updateMessageView();
        updateChatView();

        initFollowView();

        // For example, a user viewing another user gives selfIsUser true and targetIsAnchor false,
        // so both checks fail and the bar is GONE.
        setVisibility(userToAnchor() || anchorToUser() ? View.VISIBLE : View.GONE);
    }

    public void refreshActionsStatus() {
        // The actions show once init has set the bar up for its target: before that, a tap would act for nobody.
        if (targetJid == null) {
            return;
        }
        // In likeStatus, TRUE means liked and FALSE means disliked; an absent key or a null value
        // sets neither flag.
        boolean like = LikeManager.getInstance().likeStatus.containsKey(targetJid)
                && Boolean.TRUE.equals(LikeManager.getInstance().likeStatus.get(targetJid));
        boolean dislike = LikeManager.getInstance().likeStatus.containsKey(targetJid)
                && Boolean.FALSE.equals(LikeManager.getInstance().likeStatus.get(targetJid));
        // With fromCard set, the no-relation scene is always shown, because on a card page like
        // and dislike return to the caller instead of recording a relation. A duration of 0 makes
        // the swap immediate.
        if (!fromCard && (like || dislike)) {
            if (like) {
                gotoLikeScene(0);
            } else if (dislike) {
                gotoDisLikeScene(0);
            } else {
                gotoNoRelationScene(0);
            }
        } else {
            gotoNoRelationScene(0);
        }
    }

    private void updateChatView() {
        // A user viewing an anchor gets the video icon and video_chat label; every other pairing
        // gets the message icon and the messages label.
        binding.chatText.setCompoundDrawablesRelativeWithIntrinsicBounds(getMiddleDrawable(), null, null, null);
        binding.chatText.setText(userToAnchor() ? R.string.video_chat : R.string.messages);
        // Updates whichever scene currently sits in sceneRoot, which may have been laid out before
        // init.
        updateMiddleWord(binding.sceneRoot);
    }

    /** The middle button's word says what it does (see onClick), in a scene shown before init too. */
    private void updateMiddleWord(View scene) {
        TextView word = scene.findViewById(R.id.tv_bar_card_video_chat);
        if (word != null) {
            word.setText(userToAnchor() ? R.string.chat_bar_call : R.string.chat_bar_message);
        }
    }

    private void updateMessageView() {
    }

    /**
     * Each goto method inflates a new scene and attaches new listeners; the previous scene's views
     * are dropped when the Scene replaces sceneRoot's children.
     */
    private void gotoNoRelationScene(int animDuration) {
        ChatBarNoRelationSceneBinding sceneBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_chat_bar_scene_no_relation, null, false);
        sceneBinding.ivBarCardLike.setOnClickListener(this);
        sceneBinding.ivBarCardMessage.setOnClickListener(this);
        sceneBinding.ivBarCardVideoChat.setOnClickListener(this);
        sceneBinding.ivBarCardDislike.setOnClickListener(this);

        animateScene(sceneBinding.getRoot(), animDuration);
    }


    private void gotoLikeScene(int animDuration) {
        ChatBarLikedSceneBinding sceneBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_chat_bar_scene_liked, null, false);
        sceneBinding.ivBarCardLike.setOnClickListener(this);
        sceneBinding.ivBarCardMessage.setOnClickListener(this);
        sceneBinding.ivBarCardVideoChat.setOnClickListener(this);
        sceneBinding.ivBarCardDislike.setOnClickListener(this);

        animateScene(sceneBinding.getRoot(), animDuration);
    }

    private void gotoDisLikeScene(int animDuration) {
        ChatBarDislikedSceneBinding sceneBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_chat_bar_scene_disliked, null, false);
        sceneBinding.ivBarCardLike.setOnClickListener(this);
        sceneBinding.ivBarCardMessage.setOnClickListener(this);
        sceneBinding.ivBarCardVideoChat.setOnClickListener(this);
        sceneBinding.ivBarCardDislike.setOnClickListener(this);

        animateScene(sceneBinding.getRoot(), animDuration);
    }


    /**
     * The word is set on the incoming scene before it enters, so it never shows a stale label.
     * ChangeBounds moves the views both scenes share, and Fade is limited to the like and dislike
     * icons so that only those fade. The duration is 0 from refreshActionsStatus and 300 from a
     * tap.
     */
    private void animateScene(View sceneView, int animDuration) {
        updateMiddleWord(sceneView);
        Transition change = new ChangeBounds();
        Transition fade = new Fade();
        fade.addTarget(R.id.iv_bar_card_like);
        fade.addTarget(R.id.iv_bar_card_dislike);

        TransitionSet transition = new TransitionSet();
        transition.addTransition(change);
        transition.addTransition(fade);
        transition.setDuration(animDuration);

        // Entering the Scene replaces everything inside binding.sceneRoot with sceneView.
        Scene scene = new Scene(binding.sceneRoot, sceneView);
        TransitionManager.go(scene, transition);
    }

    private Drawable getMiddleDrawable() {
        return getContext().getDrawable(userToAnchor() ? R.drawable.ic_video_chat : R.drawable.iv_detail_message);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registering on attach and unregistering on detach means follow updates arrive only
            // while the view is in a window; any exception is printed rather than thrown.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(followReceiver, new IntentFilter("com.jily.find.with.ACTION_FOLLOW_STATUS_CHANGE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(followReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    private BroadcastReceiver followReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts for other actions or other jids. When follow_state is missing,
            // the current isFollowed value is kept. This view's own sendFollowChangeBroadcast also
            // lands here while it is attached and sets the value it already holds.
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (!TextUtils.equals(action, "com.jily.find.with.ACTION_FOLLOW_STATUS_CHANGE")) {
                return;
            }
            String jid = intent.getStringExtra("EXTRA_JID");
            if (!TextUtils.equals(jid, targetJid)) {
                return;
            }
            isFollowed = intent.getBooleanExtra("follow_state", isFollowed);
            updateFollowState();
        }
    };

    /**
     * True only when this account is a user and the target is an anchor, for example a user
     * opening an anchor's profile.
     */
    private boolean userToAnchor() {
        return selfIsUser && targetIsAnchor;
    }

    private boolean anchorToUser() {
        return !selfIsUser && !targetIsAnchor;
    }

    /**
     * Sets the follow state from outside and redraws the heart without broadcasting it.
     */
    public void setFollowView(boolean follow) {
        this.isFollowed = follow;
        updateFollowState();
    }

    private void initFollowView() {
        boolean showFollow = userToAnchor() || anchorToUser();
        if (showFollow) {
            binding.followButton.setVisibility(View.VISIBLE);
        } else {
            binding.followButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The touch restriction is checked before any button. Message and video chat also respect
        // AnchorDialogHelper.shouldBlock, but like and dislike do not.
        if (AccountManager.isTouchRestricted()) {
            Toast.makeText(App.getInstance(), R.string.cannot_touch_user, Toast.LENGTH_LONG).show();
            return;
        }
        switch (v.getId()) {
            case R.id.iv_bar_card_message:
                if (AnchorDialogHelper.shouldBlock(targetJid)) {
                    return;
                }
                startMessage();
                break;
            case R.id.iv_bar_card_video_chat:
                if (AnchorDialogHelper.shouldBlock(targetJid)) {
                    return;
                }
                // Only user-to-anchor starts a call; in every other case the middle button opens
                // messages, which matches its word in updateMiddleWord.
                if (userToAnchor()) {
                    startVideoChat();
                } else {
                    startMessage();
                }
                break;
            case R.id.iv_bar_card_like:
                // On a card page, result 1 (like) or 2 (dislike) goes to the host activity, which
                // then goes back; the context must be a VideoChatActivity for this cast.
                if (fromCard) {
                    ((VideoChatActivity) getContext()).setResult(1);
                    ((VideoChatActivity) getContext()).onBackPressed();
                    return;
                }
                postLikeShipRequest(1);
                EventTracker.trackLike("personal_details_page", targetJid);
                break;
            case R.id.iv_bar_card_dislike:
                if (fromCard) {
                    ((VideoChatActivity) getContext()).setResult(2);
                    ((VideoChatActivity) getContext()).onBackPressed();
                    return;
                }
                postLikeShipRequest(2);
                EventTracker.trackDislike("personal_details_page", targetJid);
                break;
        }
    }

    private void postLikeShipRequest(final int relation) {
        if (!RtlUtils.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
            return;
        }

        // within is 1 for like and 2 for dislike, matching the result codes used when fromCard is
        // set. The scene changes before the server answers; a failure puts back the scene of the
        // stored relation and says so. With no network, the method returns before the scene changes.
        if (relation == 1) {
            // The scene switches right away with a 300 ms transition.
            gotoLikeScene(300);
        }
        if (relation == 2) {
            gotoDisLikeScene(300);
        }

        // The request is bound to the host activity's lifecycle until DESTROY. onSuccess does
        // nothing because the scene already shows the new relation.
        ApiHelper.requestChangeAnchorRelationShip(
                ((VideoChatActivity) getContext()).bindUntilEvent(ActivityEvent.DESTROY),
                2,
                targetJid,
                relation,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                    }

                    @Override
                    public void onFail(String message) {
                        // Rebuilds the scene from LikeManager's stored relation, which undoes the
                        // early switch.
                        refreshActionsStatus();
                        Toast.makeText(getContext(), R.string.chat_bar_relation_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void startMessage() {
        MessageChatActivity.start(getContext(), targetJid, source, UIHelper.getRoot(getContext()));
    }

    private void startVideoChat() {
        // Tracking depends on source; an empty source is sent to LiveActivity as "star_video".
        if (TextUtils.equals(source, "star_video")) {
            EventTracker.trackStarVideoChat(targetJid);
        } else {
            EventTracker.trackVideoChatClick(targetJid, "card");
        }
        EventTracker.trackCallRoot(UIHelper.getRoot(getContext()));
        LiveActivity.start(getContext(), targetJid, TextUtils.isEmpty(source) ? "star_video" : source, fragmentManager, UIHelper.getRoot(getContext()));
    }

    /**
     * Compares the current account's coin balance with the target anchor's videoChatPrice, and an
     * equal amount counts as enough: 100 coins against a price of 100 returns true. getAnchorInfo
     * must return a profile for targetJid, or the field read fails.
     */
    public boolean hasEnoughCoins() {
        CoinWallet.getInstance();
        long coins = CoinWallet.getCoins(CoinWallet.currentAccount());
        long videoChatPrice = AnchorProfileManager.getInstance().getAnchorInfo(targetJid).videoChatPrice;
        return coins >= videoChatPrice;
    }

    public void showRechargeCoins() {
        // Outside touches do not cancel the dialog, so it closes only through its confirm or
        // cancel button, each of which also tracks the choice.
        if (rechargeDialog == null) {
            RechargeCoinsDialogBinding rechargeCoinsDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.dialog_recharge_coins, null, false);
            rechargeCoinsDialogBinding.btnConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rechargeDialog.dismiss();
                    BuyCoinActivity.start(getContext(), "message_coins_insufficient");
                    EventTracker.trackRechargeConfirm(targetJid, source);
                }
            });
            rechargeCoinsDialogBinding.btnCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rechargeDialog.dismiss();
                    EventTracker.trackRechargeCancel(targetJid, source);
                }
            });
            rechargeDialog = new AlertDialog.Builder(getContext())
                    .setView(rechargeCoinsDialogBinding.getRoot())
                    .create();
            rechargeDialog.setCanceledOnTouchOutside(false);
        }
        // The show event is tracked on every call, including when the cached dialog is reused.
        EventTracker.trackRechargeDialogShow(targetJid, source);
        rechargeDialog.show();
    }

    public boolean getFollow() {
        return isFollowed;
    }

    public void setFollowEnabled(boolean enable) {
        binding.followButton.setEnabled(enable);
    }

    /**
     * Reports how a follow or unfollow request ended and re-enables the heart. isFollowed still
     * holds the state from before the request, so the toast is chosen by that old state: if the
     * account was following, it shows the unfollow message.
     */
    public void setFollowResult(boolean isSuccess) {
        setFollowEnabled(true);
        if (isSuccess) {
            // Result tracking fires only for follow attempts, meaning the old state was not
            // followed.
            if (!isFollowed) {
                EventTracker.trackFollowResult(source, targetJid, true);
            }
            LBEToast.makeText(getContext(), isFollowed ? R.string.unfollow_success : R.string.follow_success, Toast.LENGTH_SHORT).show();
            // Only a success flips the state, redraws the heart and tells other bars; a failure
            // leaves isFollowed unchanged and redraws the heart from it.
            isFollowed = !isFollowed;
            binding.followButton.setEnabled(true);
            binding.followButton.setLiked(isFollowed);
            sendFollowChangeBroadcast();
        } else {
            if (!isFollowed) {
                EventTracker.trackFollowResult(source, targetJid, false);
            }
            LBEToast.makeText(getContext(), isFollowed ? R.string.unfollow_fail : R.string.follow_fail, Toast.LENGTH_SHORT).show();
            binding.followButton.setEnabled(true);
            binding.followButton.setLiked(isFollowed);
        }
    }

    private void sendFollowChangeBroadcast() {
        // Carries the jid and the new state, which followReceiver in any attached bar for the same
        // jid applies.
        Intent intent = new Intent("com.jily.find.with.ACTION_FOLLOW_STATUS_CHANGE");
        intent.putExtra("EXTRA_JID", targetJid);
        intent.putExtra("follow_state", isFollowed);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void updateFollowState() {
        binding.followButton.setLiked(isFollowed);
    }

    public void destroy() {
        // Releases LiveManager for the fragment manager passed to init; detaching from the window
        // does not call this.
        LiveManager.getInstance().release(fragmentManager);
    }

    public View getMessageView() {
        // Inflates a new no-relation scene on each call and returns its message button, not the
        // one displayed in sceneRoot, and this class sets no click listener on it.
        ChatBarNoRelationSceneBinding noRelationSceneBinding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()),
                        R.layout.view_chat_bar_scene_no_relation, null, false);
        return noRelationSceneBinding.ivBarCardMessage;
    }

    public View getVideoView() {
        // Like getMessageView, each call returns the video-chat button of a newly inflated scene
        // that is not shown.
        ChatBarNoRelationSceneBinding noRelationSceneBinding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()),
                        R.layout.view_chat_bar_scene_no_relation, null, false);
        return noRelationSceneBinding.ivBarCardVideoChat;
    }
}
