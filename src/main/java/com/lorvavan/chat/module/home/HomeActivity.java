/*
 * Main home screen: a bottom bar drives a tab view pager, and initData wires up everything the
 * screen depends on. That includes tab selection tracking, listeners on the like, connection,
 * account and dialog managers, the rating timer, event-bus subscriptions, permission requests and
 * background services. Launch intents pick the bottom tab and sub-tabs through handleIntent, both
 * at creation and in onNewIntent. Connection events drive a throttled no-connection toast,
 * conflict handling and re-login. onDestroy undoes the registrations made in initData.
 */
package com.lorvavan.chat.module.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.events.EventType;
import co.weldania.core.events.Event;
import co.weldania.core.types.AnchorStatus;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.HomeActivityBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.MainInfoListener;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.bi.BiManager;
import com.lorvavan.chat.module.billing.BillingCallback;
import com.lorvavan.chat.module.billing.BillingController;
import com.lorvavan.chat.module.billing.BillingManager;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.SystemMessageItem;
import com.lorvavan.chat.module.chat.manager.ChatManager;
import com.lorvavan.chat.module.chat.converter.ChatMessageConverter;
import com.lorvavan.chat.module.dialog.ConnectConflictActivity;
import com.lorvavan.chat.module.dialog.DialogManager;
import com.lorvavan.chat.module.dialog.ManagerMessageDialog;
import com.lorvavan.chat.module.dialog.RatingManager;
import com.lorvavan.chat.module.dialog.RatingManager.RatingObserver;
import com.lorvavan.chat.module.dialog.SuccessManagerDialog;
import com.lorvavan.chat.module.discovery.DiscoveryFragment;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.game.GameActivity;
import com.lorvavan.chat.module.game.GameInfo;
import com.lorvavan.chat.module.home.tab.HomeTabManager;
import com.lorvavan.chat.module.like.LikeFragment;
import com.lorvavan.chat.module.like.LikeManager;
import com.lorvavan.chat.module.live.fragment.ManagerDialog;
import com.lorvavan.chat.module.login.ConnectionManager;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.login.MigrateSuccessDialog;
import com.lorvavan.chat.module.maintanance.MaintenanceManager;
import com.lorvavan.chat.module.match.AutoGreetManager;
import com.lorvavan.chat.module.match.DiscoverTabFragment;
import com.lorvavan.chat.module.match.GreetRefreshSubscriber;
import com.lorvavan.chat.module.match.MatchFragment;
import com.lorvavan.chat.module.messages.MessagesFragment;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.module.notify.AnchorStatusService;
import com.lorvavan.chat.module.notify.ChatNotifier;
import com.lorvavan.chat.module.rank.RankTabFragment;
import com.lorvavan.chat.module.splash.SplashActivity;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.module.upgrade.UpgradeIntentService;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.aihelp.AiHelpLauncher;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.ui.widgets.BottomBar;
import com.lorvavan.chat.utility.AppUtils;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.launch.AppStarter;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as a listener with the like, connection, account and dialog managers in
 * initData. Its Runnable run() is the delayed no-connection toast that onConnectionChanged posts
 * and cancels.
 */
public class HomeActivity extends VideoChatActivity<HomeActivityBinding> implements MainInfoListener, HomeViewPager.MessageIconListener,
        LikeManager.LikeListener, ConnectionManager.ConnectionListener, DialogManager.DialogListener, Runnable {
    /**
     * The manager message dialog currently shown, if any. A new PopManagerMessageDialog event
     * dismisses it before replacing it, and a failure while handling a message resets it to null.
     */
    ManagerDialog managerDialog;
    /**
     * Created in initData and used only to post and cancel this activity's own run() toast.
     */
    private Handler handler;
    private BillingCallback billingCallback;
    /**
     * Time in ms of the last Disconnected event that was acted on. Authenticated resets it to 0,
     * so the next disconnect after that always passes the 30 second check.
     */
    private long lastDisconnectTime;
    /**
     * Set once the chat bot SDK reports it is initialised. Later initChatBot calls then open a
     * pending support conversation directly instead of launching the SDK again.
     */
    private boolean chatBotReady;

    /**
     * Opens home as the root of a fresh task: CLEAR_TASK together with NEW_TASK removes every
     * activity already in the task, so nothing is left beneath home.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Same flags as start(Context), and also copies the bundle's extras when it is non-null.
     * handleIntent and handleSupportIntent read those extras later.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * A non-null user name makes initData show the migration-success dialog before the usual home
     * dialogs.
     */
    public static void start(Context context, String user, String channel) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("userName", user);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    public static void start(Context context, Bundle bundle, String user, String channel) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("userName", user);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    /**
     * Unlike the other starters, this one sets only NEW_TASK, so the existing task is kept.
     * handleIntent reads the three indices and passes them to the bottom bar and the view pager.
     */
    public static void start(Context context, int fid, int sid, int tid) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("first_tab_index", fid);

        intent.putExtra("second_tab_index", sid);

        intent.putExtra("third_tab_index", tid);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public final boolean isHome() {
        return true;
    }

    @Override
    public final void initData() {
        // A non-null saved state means the activity is being recreated. Instead of restoring, home
        // finishes and restarts from the splash screen, and none of the setup below runs.
        if (savedState != null) {
            finish();
            SplashActivity.start(this);
            return;
        }

        if (AppPrefs.getInstance().getBoolean("need_show_greet_anchor_function")) {
            AppPrefs.getInstance().putBoolean("need_show_greet_anchor_function", false);
        }

        // The returned instance is ignored; the call is made only for getInstance's side effects.
        ChatNotifier.getInstance();

        // Tabs are loaded before the bottom bar and view pager are initialised, and onDestroy
        // clears them again.
        HomeTabManager.loadTabs();

        // Read once here. For non-anchors it decides whether the game tab shows, and a later
        // main-info response with enableClub can still turn that tab on.
        boolean clubItemShow = AppPrefs.getInstance().getBoolean("enable_club");
        binding.bottomBar.init(new BottomBar.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int id) {
                // Every selection switches the pager page first. The branches below only add
                // tracking and, for the game tab, a lobby request.
                binding.viewPager.selectPage(id);
                // The rank case is checked only for non-anchors. There, rank sub-tab 0 logs the
                // charm rank and 1 the rich rank, and any other index logs nothing.
                if (AccountManager.isAnchor()) {
                    switch (id) {
                        case HomeViewPager.INDEX_DISCOVERY:
                            trackDiscoveryTab();
                            break;
                        case HomeViewPager.INDEX_MESSAGE:
                            trackMessageTab();
                            break;
                    }

                } else {
                    switch (id) {
                        case HomeViewPager.USER_INDEX_RANK:
                            switch (binding.viewPager.getRankCurrentSelectTabIndex()) {
                                case 0:
                                    EventTracker.trackCharmRank();
                                    break;
                                case 1:
                                    EventTracker.trackRichRank();
                                    break;
                            }
                            break;
                        case HomeViewPager.INDEX_DISCOVERY:
                            trackDiscoveryTab();
                            break;
                        case HomeViewPager.INDEX_MESSAGE:
                            trackMessageTab();
                            break;
                    }
                }

                // For non-anchors, tapping the game tab clears its badge and requests lobby info.
                // The game screen opens only on success; otherwise a load-failed toast appears.
                // The request is bound to DESTROY, so it ends with the activity.
                if (!AccountManager.isAnchor() && id == HomeViewPager.INDEX_GAME) {
                    EventTracker.trackClubClick();
                    binding.bottomBar.setBadgeShow(HomeViewPager.INDEX_GAME, false);
                    ApiHelper.requestGameLobbyInfo(bindUntilEvent(ActivityEvent.DESTROY), bindCallback(new ApiCallback<GameInfo>() {
                        @Override
                        public void onSuccess(GameInfo lobby) {
                            GameActivity.start(HomeActivity.this, lobby);
                        }

                        @Override
                        public void onFail(String errorMessage) {
                            UIHelper.showToast(getString(R.string.load_failed));
                        }
                    }));
                }
            }
        });

        // One-shot badge: the stored flag is cleared as soon as the badge is shown, so it appears
        // on a single home launch only.
        if (!AccountManager.isAnchor() && AppPrefs.getInstance().getBoolean("need_show_game_red_badge")) {
            AppPrefs.getInstance().putBoolean("need_show_game_red_badge", false);
            binding.bottomBar.setBadgeShow(HomeViewPager.INDEX_GAME, true);
        }

        if (!AccountManager.isAnchor()) {
            binding.bottomBar.setItemShow(HomeViewPager.INDEX_GAME, clubItemShow);
        }

        // The pager is initialised before handleIntent runs below, because that call selects a
        // page on both the bar and the pager.
        binding.viewPager.init();
        binding.viewPager.setUpdateMessageIconListener(this);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Fragment fragment = binding.viewPager.getCurrentFragment();
                // On entering the like page, its guide is shown only if the fragment's binding
                // exists and its inner pager is on page 0. Entering the discover tab shows the
                // match hand guide instead.
                if (fragment instanceof LikeFragment) {
                    LikeFragment likeFragment = (LikeFragment) fragment;
                    if (likeFragment.binding != null) {
                        if (likeFragment.binding.viewPager.getCurrentItem() == 0) {
                            likeFragment.likedFragment.showGuideIfNeeded();
                        }
                    }
                } else if (fragment instanceof DiscoverTabFragment) {
                    MatchFragment.getInstance().showHandGuide();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // This like listener and the connection, account and dialog listeners added below are all
        // removed again in onDestroy.
        LikeManager.getInstance().addListeners(this);

        // Applies the launch intent's tab indices; onNewIntent reuses this method for later
        // intents.
        handleIntent(getIntent());

        // The false flag registers non-recursively, so only fragments of this activity's own
        // manager are reported, not their child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(lifecycleCallback, false);

        handler = new Handler();

        // The shared listener list is created lazily here, and onDestroy sets it back to null when
        // this activity was the last listener. Both places therefore check for null.
        ConnectionManager connectionManager = ConnectionManager.Holder.getInstance();
        if (connectionManager.listeners == null) {
            connectionManager.listeners = new ArrayList<>();
        }
        connectionManager.listeners.add(this);

        // Started on every creation and again on every new intent.
        UpgradeIntentService.start(this);

        AppPrefs.getInstance().putBoolean("clipboard_migrate_enabled", false);

        // Rating setup runs only when the rate dialog has not been shown yet and rating is not
        // disabled. A stored first-entry time of 0 means unset, so the current time is saved once
        // and kept for later launches. Only plan 2 starts the timer.
        RatingManager ratingManager = RatingManager.Holder.INSTANCE;
        ratingManager.rateShowed = AppPrefs.getInstance().getBoolean("rate_showed");
        ratingManager.ratingDisabled = AccountManager.isRatingDisabled();
        if (!ratingManager.rateShowed && !ratingManager.ratingDisabled) {
            ratingManager.firstEnterHomeTime = AppPrefs.getInstance().getLong("first_enter_home");
            if (ratingManager.firstEnterHomeTime == 0L) {
                ratingManager.firstEnterHomeTime = System.currentTimeMillis();
                AppPrefs.getInstance().putLong("first_enter_home", ratingManager.firstEnterHomeTime);
            }
            VCProto.RatingInfo info = RatingManager.getRatingInfo();
            if (info != null && info.plan == 2) {
                // ticks every second on the main thread until the rating dialog is due
                ratingManager.disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new RatingObserver(ratingManager, info));
            }
        }

        // A non-null userName shows the migration dialog first and holds back the home dialogs
        // until its confirm button is tapped. The intent's channel is used only for tracking; the
        // dialog gets the channel from RtlUtils.
        String user = getIntent().getStringExtra("userName");
        String channel = getIntent().getStringExtra("channel");
        if (user != null) {
            MigrateSuccessDialog migrateDialog = MigrateSuccessDialog.newInstance(user, RtlUtils.getChannel(this));
            migrateDialog.confirmListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    migrateDialog.dismissAllowingStateLoss();
                    showHomeDialogs();
                }
            };
            migrateDialog.show(getSupportFragmentManager(), "MigrateSuccessDialog");
            EventTracker.trackMigrateSuccess(channel);
        } else {
            showHomeDialogs();
        }

        // Runs for non-anchors only; see initChatBot.
        initChatBot();

        AccountManager.getInstance().addListener(this);
        // Each ObtainMainInfo event, delivered on the main thread, refetches main info with no
        // callback. This activity is registered just above as a main-info listener through
        // onMainInfoResponse.
        ChatCore.events().sourceOnMain()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .filter(Event.matchAnyType(EventType.ObtainMainInfo))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AccountManager.getInstance().fetchMainInfo(null);
                    }
                });

        DialogManager.getInstance().addListener(this);
        ChatCore.events().sourceOnMain()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .filter(Event.matchAnyType(EventType.PopManagerMessageDialog))
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        // A message that fails (no dialog can be shown while Home is stopped in the
                        // background) is skipped and its dialog let go, so the subscription lives on
                        // and later messages still show.
                        try {
                            ChatMessageItem chatMessageItem = ChatMessageConverter.convert(event.message);
                            // Only one manager dialog is kept at a time, so the previous one is
                            // dismissed before the new one takes its place.
                            if (managerDialog != null) {
                                managerDialog.dismiss();
                            }
                            // The cast expects the converted item to be a system message. Any
                            // other item throws and ends up in the catch below.
                            SystemMessageItem systemMessageItem = (SystemMessageItem) chatMessageItem;
                            // Type a2 picks the success variant, and every other type gets the
                            // plain manager dialog. Both are non-cancelable, so back and outside
                            // taps do not dismiss them, and both use the same fragment tag.
                            if (TextUtils.equals(systemMessageItem.type, "a2")) {
                                managerDialog = SuccessManagerDialog.newInstance(HomeActivity.this, systemMessageItem.title, systemMessageItem.content, systemMessageItem.type);
                                managerDialog.setCancelable(false);
                                managerDialog.show(getSupportFragmentManager(), "SuccessManagerMessageDialog");
                            } else {
                                managerDialog = ManagerMessageDialog.newInstance(HomeActivity.this, systemMessageItem.title, systemMessageItem.content, systemMessageItem.type);
                                managerDialog.setCancelable(false);
                                managerDialog.show(getSupportFragmentManager(), "SuccessManagerMessageDialog");
                            }
                            // Marks the stored message as read, then posts a follow-up event. This
                            // runs only when both the message and event.thread are present.
                            if (chatMessageItem.getMessage() != null && event.thread != null) {
                                //保存在messages标记为已读
                                chatMessageItem.getMessage().setIsRead(true);
                                DaoCore.daoSession.getMessageDao().update(chatMessageItem.getMessage());
                                ChatCore.events().source().onNext(Event.threadDetailsUpdated(event.thread));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            managerDialog = null;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error reaching here ends the subscription and is dropped without logging.
                    // Per-message failures are caught inside the try above instead.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //Ignore
                    }
                });

        // The edit banner shows while the profile needs editing. In that case the edit screen is
        // also opened right away.
        updateEditGuide();
        if (AccountManager.needsProfileEdit()) {
            UserEditActivity.start(this);
        }

        AppUtils.init();

        // Anchors run the status service; for everyone else it is explicitly stopped.
        if (AccountManager.isAnchor()) {
            AnchorStatusService.start(this);
        } else {
            AnchorStatusService.stop(this);
        }

        // Anchors are asked for every missing permission on each launch. Other users get the full
        // request only once, tracked by a stored flag. After that, only missing storage
        // permissions are requested, with code 1, which onRequestPermissionsResult also handles.
        if (AccountManager.isAnchor()) {
            if (!PermissionUtils.hasAllPermissions(this)) {
                PermissionUtils.requestAll(this);
            }
        } else {
            if (!PermissionUtils.hasAllPermissions(this) && !AppPrefs.getInstance().getBoolean("has_show_permission_dialog")) {
                AppPrefs.getInstance().putBoolean("has_show_permission_dialog", true);
                PermissionUtils.requestAll(this);
            } else if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || !PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

        // The greeting refresh runs 60 s after home starts, on the computation scheduler. The
        // false delayError flag lets an error through at once instead of after the delay.
        AutoGreetManager autoGreetManager = AutoGreetManager.getInstance();
        RxUtils.subscribe(Observable.create(new GreetRefreshSubscriber(autoGreetManager))
                .delay(60L, TimeUnit.SECONDS, Schedulers.computation(), false));

        // Kept so that onDestroy can unregister its listener from BiManager.
        billingCallback = new BillingCallback();

        // Maintenance handling is tied to this activity's lifetime and ends at DESTROY.
        MaintenanceManager.getInstance().bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY));

        AppStarter.start();

    }

    /**
     * Called at creation and after every main-info response, so the banner disappears once the
     * profile no longer needs editing.
     */
    private void updateEditGuide() {
        if (AccountManager.needsProfileEdit()) {
            binding.editGuideView.setVisibility(View.VISIBLE);
            binding.editGuideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.track("event_anchor_guide_edit_click");
                    UserEditActivity.start(HomeActivity.this);
                }
            });
        } else {
            binding.editGuideView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs either directly from initData or after the migration dialog is confirmed. Each call
     * counts as one home creation for the rating prompt, then refreshes billing orders and starts
     * the billing controller.
     */
    final void showHomeDialogs() {
        RatingManager.Holder.INSTANCE.show(this, incrementCreateTimes(), "home");
        BillingManager.getInstance().refreshOrders(null, false, null);
        BillingController.getInstance().start();
    }

    /**
     * The first call registers an init callback and launches the help SDK. Once the SDK reports
     * ready, the flag lets later calls, such as from onNewIntent, open a pending support
     * conversation straight away.
     */
    private void initChatBot() {
        if (AccountManager.isAnchor()) {
            return;
        }
        if (chatBotReady) {
            handleSupportIntent();
        } else {
            com.ljoy.chatbot.sdk.ELvaChatServiceSdk.setOnInitializedCallback(new com.ljoy.chatbot.sdk.ELvaChatServiceSdk.OnInitializationCallback() {
                @Override
                public void onInitialized() {
                    chatBotReady = true;
                    handleSupportIntent();
                }
            });
            AiHelpLauncher.launch(this);
        }
    }

    /**
     * Reads getIntent(), which onNewIntent replaces first, so the latest intent is the one
     * checked. Without extras, or when the extras are not a support intent, nothing happens.
     */
    private void handleSupportIntent() {

        Intent intent = getIntent();

        if (null == intent) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (null == bundle) {

            return;
        }

        if (AiHelpLauncher.isSupportIntent(bundle)) {
            AiHelpLauncher.openConversation(bundle.getString("uid"), "system_notification");
        }
    }

    /**
     * Pre-increments the stored count and returns the new value: a stored 5 becomes 6, and 6 is
     * both saved and returned.
     */
    private static int incrementCreateTimes() {
        int times = AppPrefs.getInstance().getInt("home_create_times");
        AppPrefs.getInstance().putInt("home_create_times", ++times);
        return times;
    }

    /**
     * setIntent must come first. handleIntent gets the new intent directly, but
     * handleSupportIntent reads getIntent(), which would otherwise still return the old one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
        UpgradeIntentService.start(this);
        initChatBot();
        DialogManager.getInstance().addListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        EventTracker.track("user_initiative_active");

        // Posted to the floating view's queue, so it runs on the UI thread after this start pass.
        // The billing controller is shown at its saved position only if it is available.
        binding.floatingView.post(new Runnable() {
            @Override
            public void run() {
                BillingController controller = BillingController.getInstance();
                if (controller.isAvailable()) {
                    Point point = controller.getPosition();
                    controller.show(null, point.x, point.y);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Anchor status is re-sent on every resume.
        updateAnchorStatus();

        // Chat notifications are turned off while the message tab is the current bottom tab. Any
        // other tab, and onPause, turns them back on.
        if (binding.bottomBar.getCurrentIndex() == HomeViewPager.INDEX_MESSAGE) {
            ChatManager.getInstance().notificationEnabled = false;
        } else {
            ChatManager.getInstance().notificationEnabled = true;
        }

        updateLikeBadge();

        ((BaseTabFragment) binding.viewPager.getCurrentFragment()).onVisible();

        // Placed after the fragment's onVisible call, so the floating view decides on its own
        // visibility last.
        binding.floatingView.checkNeedShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        ChatManager.getInstance().notificationEnabled = true;
    }

    /**
     * A conflict cancels any pending no-connection toast and opens the conflict screen. An
     * unauthorized reconnect logs out and goes to login whether the logout succeeds or fails.
     */
    @Override
    public final void onConnectionChanged(EventType type) {
        if (type == EventType.ConnectConflict) {
            handler.removeCallbacks(this);
            ConnectConflictActivity.start(this);
        } else if (type == EventType.ReconnectNotAuthorized) {
            ApiHelper.logoutXMPP(RxLifecycleAndroid.bindActivity(lifecycleSubject),
                    bindCallback(new ApiCallback<Void>() {
                        @Override
                        public void onFail(String errorMessage) {
                            LoginActivity.start(HomeActivity.this, "connection_conflict");
                        }

                        @Override
                        public void onSuccess(Void response) {
                            LoginActivity.start(HomeActivity.this, "connection_conflict");
                        }
                    }));
        } else if (type == EventType.Disconnected) {
            // Disconnects are throttled to one per 30 s. With the last one handled at t=0, a
            // disconnect at t=10 s is ignored, while one at t=31 s posts the toast for 1 s later
            // and checks maintenance status.
            if (System.currentTimeMillis() - lastDisconnectTime > 30 * 1000) {
                lastDisconnectTime = System.currentTimeMillis();
                handler.postDelayed(this, 1000);
                MaintenanceManager.getInstance().checkStatus();
            }
        } else if (type == EventType.Authenticated) {
            // Resets the throttle, cancels a toast still pending from a disconnect less than a
            // second ago, then reports anchor status again.
            lastDisconnectTime = 0;
            handler.removeCallbacks(this);
            updateAnchorStatus();
        }
    }

    @Override
    public void run() {
        Toast.makeText(App.getContext(), getResources().getText(R.string.no_connection), Toast.LENGTH_SHORT).show();
    }

    /**
     * Missing tab extras default to 0, so an intent without them returns to the first tab and
     * sub-tab 0. A null intent only selects the first bottom tab.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            int fid = intent.getIntExtra("first_tab_index", 0);
            int sid = intent.getIntExtra("second_tab_index", 0);
            int tid = intent.getIntExtra("third_tab_index", 0);

            binding.bottomBar.checkAt(fid);
            binding.viewPager.setCurrentItem(fid, sid, tid);

            // Logs an app-entry event only when action_intent equals start_from_foreground.
            String from = intent.getStringExtra("action_intent");
            if (TextUtils.equals(from, "start_from_foreground")) {
                EventTracker.track("event_click_enter_app");
            }
        } else {
            binding.bottomBar.checkAt(0);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onMessageIconUpdate(int messageType, int messageCount) {
        // Shows the message badge whenever the count is above zero; the message type is ignored.
        binding.bottomBar.setBadgeShow(HomeViewPager.INDEX_MESSAGE, messageCount > 0);
    }

    /**
     * Called on resume and on every like-state change; the badge follows hasNewLike only.
     */
    private void updateLikeBadge() {
        binding.bottomBar.setBadgeShow(HomeViewPager.INDEX_LIKE, LikeManager.getInstance().hasNewLike);
    }

    /**
     * Undoes what initData registered. The connection listener list goes back to null once empty,
     * matching the lazy creation in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.floatingView.removeRegister();
        }

        BillingController.getInstance().destroy();

        BillingController controller = BillingController.getInstance();
        BillingManager.getInstance().listeners.remove(controller.purchaseListener);
        BillingManager.getInstance().release();

        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(lifecycleCallback);

        ConnectionManager connectionManager = ConnectionManager.Holder.getInstance();
        if (connectionManager.listeners != null) {
            connectionManager.listeners.remove(this);
            if (connectionManager.listeners.size() == 0) {
                connectionManager.listeners = null;
            }
        }

        LikeManager.getInstance().removeListeners(this);

        AiHelpLauncher.release();

        AccountManager.getInstance().removeListener(this);

        DialogManager.getInstance().clear();

        HomeTabManager.clearTabs();

        if (billingCallback != null) {
            BiManager.getInstance();
            BiManager.unregister(billingCallback.listener);
        }
    }

    /**
     * Forwards every result only to the pager fragment currently shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        binding.viewPager.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    // fragment life cycle callback
    private FragmentManager.FragmentLifecycleCallbacks lifecycleCallback = new FragmentManager.FragmentLifecycleCallbacks() {

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle bundle) {
        }
    };

    /**
     * Back does nothing while the guide overlay is visible. Otherwise the current fragment may
     * consume it. If it does not, a tab other than 0 returns to tab 0 and resets the timer. On tab
     * 0, two presses within 2 s clear notifications and exit: presses at 0 and 1.5 s exit, but at
     * 0 and 2.5 s the second press only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (binding.guideLayout.getVisibility() == View.VISIBLE) {
        } else if (!UIHelper.dispatchBackable(binding.viewPager.getCurrentFragment())) {
            if (binding.bottomBar.getCurrentIndex() != 0) {
                lastBackPressTime = 0;
                binding.bottomBar.checkAt(0);
            } else {
                if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                    ChatNotifier.cancelAllNotifications();
                    super.onBackPressed();
                } else {
                    lastBackPressTime = System.currentTimeMillis();
                    UIHelper.showToast(getString(R.string.click_again_exit));
                }
            }
        }
    }

    /**
     * Time in ms of the last unanswered back press on tab 0. Zero means no press is pending.
     */
    private long lastBackPressTime = 0;

    /**
     * The likeEmpty argument is ignored, because the badge is read from hasNewLike.
     */
    @Override
    public final void onLikeStateChanged(boolean likeEmpty) {
        updateLikeBadge();
    }

    @Override
    public final void onItemAdded(AnchorItem item) {

    }

    @Override
    public final void onItemUpdated(int position, AnchorItem item) {

    }

    @Override
    public final void onAnchorLiked(AnchorItem item) {

    }

    /**
     * Runs on every resume and on each Authenticated event, but only when RtlUtils.isAvailable
     * passes. For anchors it sends offline when the stored anchor_status is 0 and idle for any
     * other value, with no callback.
     */
    private void updateAnchorStatus() {
        if (!RtlUtils.isAvailable(this)) return;

        // update anchor status
        if (AccountManager.isAnchor()) {
            ApiHelper.setCurrentAnchorStatus(bindUntilEvent(ActivityEvent.DESTROY),
                    AppPrefs.getInstance().getInt("anchor_status") == 0 ? AnchorStatus.offline : AnchorStatus.idle,
                    null);
        }
    }

    public final HomeViewPager getViewPager() {
        return binding.viewPager;
    }

    /**
     * Page name used for tracking. It is null for any page other than discovery, rank or messages,
     * and for a discovery sub-tab outside 0 to 2.
     */
    @Override
    public final String getPageName() {
        Fragment current = binding.viewPager.getCurrentFragment();
        String pageName = null;
        if (current instanceof DiscoveryFragment) {
            switch (binding.viewPager.getDiscoveryCurrentSelectTabIndex()) {
                case 0:
                    pageName = "Hot";
                    break;
                case 1:
                    pageName = "New";
                    break;
                case 2:
                    pageName = "discover_followed";
                    break;
            }
        } else if (current instanceof RankTabFragment) {
            pageName = "charm_rank";
        } else if (current instanceof MessagesFragment) {
            pageName = "message";
        }
        return pageName;
    }

    /**
     * Logs the selected discovery sub-tab: 0 hot, 1 new, 2 followed; any other index logs nothing.
     * The anchor and user branches of the bottom bar listener both use it.
     */
    final void trackDiscoveryTab(){
        switch (binding.viewPager.getDiscoveryCurrentSelectTabIndex()) {
            case 0:
                EventTracker.trackDiscoveryHot();
                break;
            case 1:
                EventTracker.trackDiscoveryNew();
                break;
            case 2:
                EventTracker.trackDiscoveryFollowed();
                break;
        }
    }

    /**
     * Index 0 logs the message-show event and 1 the video-history event; any other index logs
     * nothing.
     */
    final void trackMessageTab(){
        switch (binding.viewPager.getMessageCurrentTabIndex()) {
            case 0:
                EventTracker.track("event_message_show");
                break;
            case 1:
                EventTracker.track("event_message_video_history_show");
                break;
        }
    }

    /**
     * Handles both request codes used in initData: 1 for the storage-only request and REQUEST_ALL
     * for the full one. Results go to PermissionUtils before the superclass sees them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 || requestCode == PermissionUtils.REQUEST_ALL) {
            boolean[] permissionsStatus = PermissionUtils.parseResults(
                    permissions, grantResults);
            PermissionUtils.handleResult(this, permissionsStatus, null);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * When a restart is needed, every non-null dialog listener is told it is ready and a new home
     * instance is started; otherwise pending dialogs are cleared. The game tab can only be turned
     * on here, never hidden, and only for non-anchors with enableClub set; a null response counts
     * as disabled.
     */
    @Override
    public final void onMainInfoResponse(VCProto.MainInfoResponse infoResponse) {
        DialogManager dialogManager = DialogManager.getInstance();
        if (AccountManager.needsRestart()) {
            for (DialogManager.DialogListener dialogListener : dialogManager.listeners) {
                if (dialogListener != null) {
                    dialogListener.onReady();
                }
            }
            // This intent sets no flags, unlike the start helpers.
            Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
            startActivity(intent);
            EventTracker.trackRelaunch();
        } else {
            dialogManager.clear();
        }
        updateEditGuide();
        boolean enableClub = (null != infoResponse && infoResponse.enableClub);
        if (!AccountManager.isAnchor() && enableClub) {
            binding.bottomBar.setItemShow(HomeViewPager.INDEX_GAME, true);
        }
    }

}
