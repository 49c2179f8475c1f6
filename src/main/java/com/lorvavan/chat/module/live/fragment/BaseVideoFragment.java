package com.lorvavan.chat.module.live.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;
import co.weldania.core.types.AnchorStatus;
import co.weldania.xmpp.webrtc.xmpp.XMPPCall;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.jily.find.with.R;
import com.lorvavan.chat.base.LifecycleFragment;
import com.lorvavan.chat.databinding.FragmentVideoChatBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AnchorProfileManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.converter.ChatMessageConverter;
import com.lorvavan.chat.module.live.HotChatDialog;
import com.lorvavan.chat.module.live.LiveBlurHelper;
import com.lorvavan.chat.module.live.LiveConfig;
import com.lorvavan.chat.module.live.LiveManager;
import com.lorvavan.chat.module.live.present.BaseLivePresenter;
import com.lorvavan.chat.utility.ImageLoader;
import com.lorvavan.chat.utility.ResponseCallback;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One side of a one-to-one video call on the fragment_live screen: it places the call offer
 * through the chat server, waits for the answer (accept, reject, hang up) or times out, shows both
 * videos once connected and ends the call, saving its record.
 */
public abstract class BaseVideoFragment extends LifecycleFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, XMPPCallManager.CallListener {
    /** How long a sent call waits for the anchor's answer. */
    public static final long ANSWER_TIMEOUT = TimeUnit.SECONDS.toMillis(30);
    /** The data-binding variable id of fragment_live's "fragment". */
    private static final int VARIABLE_FRAGMENT = 63;

    protected FragmentVideoChatBinding binding;
    protected BaseLivePresenter presenter;
    protected String anchorJid;
    protected String callSource;
    protected AnchorStatus anchorStatus;
    protected long enterTime;
    protected long callSendTime;
    protected long prepareTime;
    protected final AtomicBoolean callCanceled = new AtomicBoolean(false);
    protected XMPPCall call;
    protected boolean connected;
    protected boolean isSwapped;
    /** The same handler as LiveConfig's, so a runnable posted on either is removed from both. */
    protected final Handler handler = LiveConfig.getHandler();
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected String demandGiftId;

    private VideoHistoryInfo videoRecord;
    private boolean ended;
    /** The anchor rejected or hung up: nothing is sent back. */
    private boolean remoteEnded;

    private final Runnable answerCheck = new Runnable() {
        @Override
        public void run() {
            if (connected || ended) {
                return;
            }
            if (callSendTime > 0 && LiveConfig.elapsedSince(callSendTime) >= ANSWER_TIMEOUT) {
                onCallEnd("local_timeout");
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    protected abstract BaseLivePresenter createPresenter();

    public abstract void tryCall(boolean recall);

    protected abstract HotChatDialog.HotChatDialogType getSendDialogType();

    protected abstract HotChatDialog.HotChatDialogType getReceiveDialogType();

    public abstract int getExtraLayoutRes();

    public abstract int getGuideTextRes();

    public abstract int getExtraHeight();

    public abstract boolean handleBackPressed();

    public abstract void showInsufficientCoins(int count);

    public abstract void onCoinsChanged(long coins, boolean animate);

    public abstract void startCountDown(long millis);

    public abstract boolean showCoinsReminder(int amount, String featureType);

    protected abstract String getTargetJid();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        anchorJid = args == null ? null : args.getString("EXTRA_CONTACT");
        callSource = args == null ? null : args.getString("source");
        enterTime = SystemClock.elapsedRealtime();
        presenter = createPresenter();
        if (args != null && !TextUtils.isEmpty(anchorJid)) {
            call = new XMPPCall(args.getString("EXTRA_ACCOUNT"), anchorJid);
            XMPPCallManager.shared().addCallListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        binding.setVariable(VARIABLE_FRAGMENT, this);
        emit(FragmentEvent.CREATE_VIEW);
        initComponents();
        initView();
        initListeners();
        loadProfile();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The call goes out on its own once the screen is up and the anchor's price (which the coin
        // check reads) is known; with too few coins the waiting screen opens the coin store instead.
        AnchorProfileManager.getInstance().getAnchorProfile(getAnchorJid(), anchor -> handler.post(() -> {
            if (isAdded() && !ended) {
                tryCall(true);
            }
        }));
        handler.postDelayed(answerCheck, 1000);
        // The anchor's chat messages during the call (a gift request among them) reach the call.
        disposables.add(ChatCore.events().sourceOnMain()
                .filter(Event.matchType(EventType.MessageAdded))
                .filter(event -> event.message != null && event.message.getSender() != null
                        && TextUtils.equals(event.message.getSender().getEntityID(), anchorJid))
                .subscribe(event -> onReceiveMessage(ChatMessageConverter.convert(event.message)), throwable -> {
                }));
    }

    protected void initComponents() {
    }

    protected void initView() {
        // The close and cancel buttons have no ids of their own in fragment_live; the click
        // handling knows them by these.
        if (binding.ivEnd.getId() == View.NO_ID) {
            binding.ivEnd.setId(R.id.iv_close);
        }
        if (binding.connectingLayout.roundedImageView.getId() == View.NO_ID) {
            binding.connectingLayout.roundedImageView.setId(R.id.iv_action);
        }
        binding.tvReportHint.setText(getGuideTextRes());
        if (getExtraLayoutRes() != 0) {
            LayoutInflater.from(getContext()).inflate(getExtraLayoutRes(), binding.widgetsContent, true);
        }
        binding.llBottom.setVisibility(View.GONE);
        binding.sbBlur.setChecked(isBlurEnabled());
    }

    public void initListeners() {
        binding.ivChatGift.setOnClickListener(this);
        binding.ivChatSticker.setOnClickListener(this);
        binding.ivChatSticker2.setOnClickListener(this);
        binding.ivMakeupSwitch.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        binding.ivEnd.setOnClickListener(this);
        binding.sbBlur.setOnCheckedChangeListener(this);
    }

    private void loadProfile() {
        if (TextUtils.isEmpty(anchorJid)) {
            return;
        }
        ApiHelper.requestUser(bindUntilEvent(FragmentEvent.DESTROY), anchorJid, new ApiCallback<User>() {
            @Override
            public void onSuccess(User user) {
                if (binding != null && user != null) {
                    onProfileLoaded(UserProfile.convert(user));
                }
            }

            @Override
            public void onFail(String reason) {
            }
        });
    }

    protected String getCoverUrl(UserProfile userProfile) {
        return userProfile == null ? null : userProfile.getAvatarUrl();
    }

    protected void onProfileLoaded(UserProfile userProfile) {
        if (userProfile == null) {
            return;
        }
        binding.tvName.setText(userProfile.getName());
        binding.connectingLayout.tvName.setText(userProfile.getName());
        ImageLoader.loadAvatar(binding.ivAvatar, userProfile.getAvatarUrl());
        ImageLoader.loadImage(binding.connectingLayout.ivBg, getCoverUrl(userProfile));
    }

    /** Clicks on the tool buttons of a connected call; the subclass handles its own first. */
    @Override
    public void onClick(View view) {
        if (binding == null) {
            return;
        }
        if (view == binding.ivChatGift) {
            binding.giftsView.showPanel(null);
        } else if (view == binding.ivChatSticker) {
            binding.stickerView.showPanel(null);
        } else if (view == binding.ivChatSticker2) {
            binding.emojiView.showPanel(null);
        } else if (view == binding.ivMakeupSwitch) {
            binding.specialBeautyView.showPanel(null);
        } else if (view == binding.ivSwitch) {
            isSwapped = !isSwapped;
            setupLocalPreview(isSwapped);
            setupRemotePreview(isSwapped);
        }
    }

    /** Back: closes the open panel, else hangs up a connected call or cancels a waiting one. */
    public void onBackPressed() {
        if (handleBackPressed()) {
            return;
        }
        if (connected) {
            hangUp();
        } else {
            onUserCancel();
        }
    }

    /** The status bar of fragment_live: a tap closes the open panel. */
    public void onViewClick(View view) {
        handleBackPressed();
    }

    // ----- the call over the chat server -----

    @Override
    public void onCallOffer(XMPPCall offer) {
    }

    @Override
    public void onCallAnswer(XMPPCall answered, String action) {
        if (call == null || answered == null || !TextUtils.equals(call.getId(), answered.getId())) {
            return;
        }
        if ("accept".equals(action)) {
            if (!connected && !ended) {
                connected = true;
                onConnected();
                onCallStarted();
            }
        } else if ("reject".equals(action)) {
            remoteEnded = true;
            onCallEnd("rejected");
        } else if ("hangup".equals(action)) {
            remoteEnded = true;
            onCallEnd(connected ? "remote_hangup" : "rejected");
        } else {
            onUpdateIce(action);
        }
    }

    public void onUpdateIce(String ice) {
    }

    protected void onConnected() {
        presenter.onConnected();
        getVideoRecord().setVideoStartTime(System.currentTimeMillis());
        binding.waitingLayout.getRoot().setVisibility(View.GONE);
        binding.connectingLayout.getRoot().setVisibility(View.GONE);
        binding.cvAvatar.setVisibility(View.GONE);
        setupLocalPreview(isSwapped);
        setupRemotePreview(isSwapped);
        onCoinsChanged(CoinWallet.getCoins(), false);
    }

    /** The connected call's own views show. */
    public void onCallStarted() {
        binding.llBottom.setVisibility(View.VISIBLE);
        binding.ivEnd.setVisibility(View.VISIBLE);
    }

    protected boolean isBlurEnabled() {
        return false;
    }

    /** The own camera goes to the small window, or to the full one when swapped. */
    public void setupLocalPreview(boolean swapped) {
        ViewGroup container = swapped ? binding.videoFull : binding.videoWidget;
        LiveManager.getInstance().clearBlurContainer(container);
        LiveManager.getInstance().attach(container, true);
    }

    public void setupRemotePreview(boolean swapped) {
        ViewGroup container = swapped ? binding.videoWidget : binding.videoFull;
        LiveManager.getInstance().attach(container, false);
    }

    protected void updateBlur(boolean blur) {
        LiveBlurHelper.setBlurred(blur);
        LiveManager.getInstance().setBlurSource(blur ? LiveConfig.getBlurImageUrl() : null);
    }

    /** Shows the in-call blur switch as the stored setting says, without firing its listener. */
    protected void refreshBlurState() {
        if (binding == null) {
            return;
        }
        binding.sbBlur.setOnCheckedChangeListener(null);
        binding.sbBlur.setChecked(isBlurEnabled());
        binding.sbBlur.setOnCheckedChangeListener(this);
        binding.tvBlurHint.setVisibility(isBlurEnabled() ? View.VISIBLE : View.GONE);
    }

    public void handleVipChat(Boolean shouldRedial) {
        if (Boolean.TRUE.equals(shouldRedial)) {
            tryCall(false);
        }
    }

    public void onReceiveMessage(ChatMessageItem item) {
    }

    // ----- ending -----

    /** The user hangs up (close button, countdown end or a dialog asking for it). */
    protected void hangUp() {
        onCallEnd("hang_up");
    }

    /** The user leaves before the call connected. */
    public void onUserCancel() {
        callCanceled.set(true);
        releaseCall();
    }

    protected void onPermissionsDenied() {
        Toast.makeText(getActivity(), R.string.request_all_permission, Toast.LENGTH_SHORT).show();
        if (LiveConfig.isAlive(getActivity())) {
            getActivity().finish();
        }
    }

    protected void onCallEnd(String reason) {
        if (ended) {
            return;
        }
        releaseCall();
        saveVideoRecord();
        if (LiveConfig.isAlive(getActivity())) {
            getActivity().finish();
        }
    }

    /** Hangs up a sent call the anchor has not ended, stops listening for answers and releases the devices. */
    protected void releaseCall() {
        handler.removeCallbacks(answerCheck);
        if (call != null) {
            if (callSendTime > 0 && !ended && !remoteEnded) {
                XMPPCallManager.shared().answer(call, "hangup");
            }
            XMPPCallManager.shared().removeCallListener(this);
            call = null;
        }
        ended = true;
        if (presenter != null) {
            presenter.release();
        }
        LiveManager.getInstance().detach();
    }

    protected void saveVideoRecord() {
        getVideoRecord().setJid(anchorJid);
    }

    protected VideoHistoryInfo getVideoRecord() {
        if (videoRecord == null) {
            videoRecord = new VideoHistoryInfo();
            videoRecord.setJid(anchorJid);
        }
        return videoRecord;
    }

    public String getAnchorJid() {
        return anchorJid;
    }

    protected String getTrackExtra() {
        return getActivity() == null ? null : getActivity().getIntent().getStringExtra("root");
    }

    /** A purchase went through: the store panel closes and the new balance shows. */
    protected void handlePurchaseDone() {
        binding.rechargeView.hidePanel(false, null);
        onCoinsChanged(CoinWallet.getCoins(), true);
    }

    // ----- gifts -----

    protected String getGiftScene() {
        return "video_chat";
    }

    protected String getGiftTarget() {
        return anchorJid;
    }

    protected boolean isDemandGift(String id) {
        return demandGiftId != null && TextUtils.equals(demandGiftId, id);
    }

    /** Answers the anchor's gift request: the banner goes away and the gift is sent. */
    protected void checkDemandGift(ResponseCallback callback) {
        demandGiftId = null;
        binding.askGiftView.setVisibility(View.GONE);
        callback.onResponse(Boolean.TRUE);
    }

    protected void showDemandGift(ResponseCallback callback, CharSequence giftDesc) {
        binding.askGiftSendView.setText(giftDesc);
        binding.askGiftView.setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.onResponse(Boolean.TRUE);
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
