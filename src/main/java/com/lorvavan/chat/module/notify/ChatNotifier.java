/*
 * Turns chat-core events and Firebase data pushes into system notifications. The singleton
 * subscribes on the main thread to private-chat MessageAdded, anchor-online and ranking events,
 * and filters them in handleEvent. From each one it builds a string map (title, context text,
 * action, caller, sometimes a tab index) that showAvatarNotification posts at once or after the
 * caller's avatar loads. Match messages take a separate path with custom RemoteViews layouts,
 * whose avatar callbacks post through showCustomNotification. Every post takes its id from
 * getNotificationId, so maps with the same caller or action replace each other, and cancelByTags
 * depends on the same ids.
 */
package com.lorvavan.chat.module.notify;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import co.weldania.core.ChatCore;
import co.weldania.core.ConversationQueries;
import co.weldania.core.dao.User;
import co.weldania.core.events.EventType;
import co.weldania.core.events.Event;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.RankingResult;
import co.weldania.xmpp.XMPPManager;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.RemoteMessage;
import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.bi.BiReporter;
import com.lorvavan.chat.module.chat.manager.ChatManager;
import com.lorvavan.chat.module.chat.converter.ChatMessageConverter;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.CallMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.ManagerMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.MatchMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.TrackedMessageItem;
import com.lorvavan.chat.module.fcm.NotifyActionReceiver;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.live.LiveConfig;
import com.lorvavan.chat.module.login.LoginHelper;
import com.lorvavan.chat.module.messages.converstions.data.ConversationUtils;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.support.aihelp.AiHelpLauncher;
import com.lorvavan.chat.support.glide.api.GlideRequests;
import com.lorvavan.chat.utility.ImageOptions;
import com.lorvavan.chat.utility.ResponseListener;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jivesoftware.smack.AbstractXMPPConnection;

public class ChatNotifier {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * notifier.
     */
    private static volatile ChatNotifier instance;

    /**
     * Set while a login started by a call push is running. getAndSet in handleRemoteMessage lets
     * only one login start, and CallTrackCallback clears the flag on success or failure.
     */
    AtomicBoolean connecting = new AtomicBoolean(false);

    /**
     * The newest map waiting for its avatar, by notification id. Glide hands an avatar it already
     * holds to a newer load at once, ahead of an older load's answer still on its way to the main
     * thread, so only the newest map of an id posts and an older line never replaces a newer one.
     */
    private final ConcurrentHashMap<Integer, Map<String, String>> waitingMaps = new ConcurrentHashMap<>();

    /**
     * Building the instance is what starts the event subscriptions, so notifications from chat
     * events begin with the first getInstance call.
     */
    private ChatNotifier() {
        // Only messages in private group or one-to-one threads reach handleEvent; the two
        // thread-type flags are joined with a bitwise OR.
        ChatCore.events().sourceOnMain()
                .filter(Event.matchType(EventType.MessageAdded))
                .filter(Event.matchThreadType(co.weldania.core.types.ThreadType.PRIVATE_GROUP | co.weldania.core.types.ThreadType.PRIVATE_ONE_TO_ONE))
                .subscribe(event -> handleEvent(event),
                        throwable -> {
                        });

        // Anchor-online and ranking events are not limited by thread type.
        ChatCore.events().sourceOnMain()
                .filter(Event.matchAnyType(EventType.AnchorStatusNotify, EventType.RankingNotify))
                .subscribe(event -> handleEvent(event),
                        throwable -> {
                        });

        // Channels exist only from Android 8. Both post methods use the match_u_chat channel id,
        // and on those versions its high importance governs sound and heads-up display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel("match_u_chat", "match_u_chat",
                    NotificationManager.IMPORTANCE_HIGH);
            createChannel("match_u_notification", "match_u_notification",
                    NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    /**
     * The unsynchronized first read keeps later calls lock-free. The second check, inside the
     * lock, stops two threads that both saw null from building two instances.
     */
    public static ChatNotifier getInstance() {
        if (instance == null) {
            synchronized (ChatNotifier.class) {
                if (instance == null) {
                    instance = new ChatNotifier();
                }
            }
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createChannel(String channelId, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        NotificationManager notificationManager = (NotificationManager)
                App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification service, the channel is simply not created.
        if (notificationManager == null) {
            return;
        }
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Runs on the main thread for subscribed events. It is synchronized with handleRemoteMessage,
     * so the two never build notifications at the same time.
     */
    private synchronized void handleEvent(final Event event) {
        if (event == null) {
            return;
        }

        // While a call is active, only messages of type 12 pass. Anchor-online and ranking events
        // carry no message, so they are dropped for the whole call.
        if (ChatManager.getInstance().currentCall != null) {
            if (event.message == null) {
                return;
            } else if (event.message.getType().intValue() != 12) {
                return;
            }
        }

        if (event.type == EventType.MessageAdded) {
            // With notifications turned off, only a message in the thread whose contact jid equals
            // the manager jid still gets through.
            if (!ChatManager.getInstance().notificationEnabled) {
                boolean managerMessage = false;

                if (event.thread != null) {
                    UserProfile contactProfile = ConversationUtils.getContactProfile(event.thread);
                    if (contactProfile != null && TextUtils.equals(contactProfile.getJId(),
                            AccountManager.getInstance().getManagerJid())) {
                        managerMessage = true;
                    }
                }
                if (!managerMessage) {
                    return;
                }
            }

            if (event.thread == null || event.message == null) {
                return;
            }

            // Types 10 and 11 are never shown here, and type 12 is shown only to anchors. Messages
            // with no sender, or sent by the current user, are also skipped.
            boolean isChatBot = event.message.getType().intValue() == 10
                    || event.message.getType().intValue() == 11
                    || (event.message.getType().intValue() == 12 && !AccountManager.isAnchor());
            if (isChatBot || event.message.getSender() == null || event.message.getSender().isMe()) {
                return;
            }

            final co.weldania.core.dao.Thread thread = event.thread;
            ChatMessageItem msgItem = ChatMessageConverter.convert(event.message);
            // Silent only when an anchor receives type 12 during a call. Silent posts get a random
            // id and no sound, vibration or high priority.
            boolean silent = event.message.getType().intValue() == 12
                    && AccountManager.isAnchor() && ChatManager.getInstance().currentCall != null;

            // Reporting happens before the display checks below, so a tracked message is reported
            // even when no notification follows.
            if (msgItem != null && msgItem instanceof TrackedMessageItem) {
                BiReporter.getInstance().reportMessage(msgItem);
            }

            // A manager message flagged for a dialog becomes a PopManagerMessageDialog event
            // instead of a notification, but only while HomeActivity is in front. On any other
            // screen it falls through to a normal notification.
            if (msgItem != null && msgItem instanceof ManagerMessageItem && ((ManagerMessageItem) msgItem).showDialog) {
                String topClassName = UIHelper.getForegroundActivity();
                if (TextUtils.equals(topClassName, HomeActivity.class.getName())) {
                    Event popEvent = new Event(EventType.PopManagerMessageDialog);
                    popEvent.message = msgItem.getMessage();
                    popEvent.thread = thread;
                    ChatCore.events().source().onNext(popEvent);
                    return;
                }
            }

            String text = ChatMessageConverter.getDisplayText(msgItem);
            if (TextUtils.isEmpty(text)) {
                return;
            }

            // Without a contact profile there is no name or jid for the map, so nothing is posted.
            final UserProfile userProfile = ConversationUtils.getContactProfile(thread);
            if (userProfile == null) {
                return;
            }

            // Match messages use custom layouts and return here whether or not a layout matched.
            // Any matchType other than "0" or "2" posts nothing.
            if (msgItem != null && msgItem instanceof MatchMessageItem) {
                MatchMessageItem matchMsg = (MatchMessageItem) msgItem;
                String matchText = ChatMessageConverter.getDisplayText(msgItem);
                // Uptime in milliseconds, cut to int, serves as the request code. The delete
                // intent uses requestCode + 1, so its code differs from the click intent's.
                int requestCode = (int) SystemClock.uptimeMillis();

                // The caller is the match partner's jid, so the notification id follows that jid.
                // The action starts as missed-call and changes only for the like-me layout.
                Map<String, String> callerMap = buildCallerMap(
                        matchMsg.jid,
                        userProfile.getName(),
                        NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.toString(),
                        matchText
                );
                Intent clickIntent = new Intent(App.getInstance().getApplicationContext(), NotifyActionReceiver.class);
                clickIntent.setAction("com.jily.find.with.action.notify_click");
                clickIntent.putExtras(toBundle(callerMap));

                Intent deleteIntent = new Intent(App.getInstance().getApplicationContext(), NotifyActionReceiver.class);
                deleteIntent.setAction("com.jily.find.with.action.notify_delete");
                PendingIntent deletePendingIntent = PendingIntent.getBroadcast(
                        App.getInstance().getApplicationContext(), requestCode + 1, deleteIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // Match success loads two avatars into the same views independently. Only
                // AnchorAvatarCallback posts, and MyAvatarTarget only writes into the views, so
                // the post carries whatever own avatar was set by then.
                if (TextUtils.equals(matchMsg.matchType, "0")) {
                    final RemoteViews views = new RemoteViews(App.getInstance().getPackageName(),
                            R.layout.notify_match_success);
                    views.setTextViewText(R.id.tv_content, matchText);
                    PendingIntent clickPendingIntent = PendingIntent.getBroadcast(
                            App.getInstance().getApplicationContext(), requestCode, clickIntent,
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    Application application = App.getInstance();
                    String myAvatarUrl = LiveConfig.getMyAvatarUrl();
                    int avatarSize = RtlUtils.dpToPx(38);
                    // MyAvatarTarget receives the raw 38 and converts it itself when cropping.
                    MyAvatarTarget myAvatarTarget = new MyAvatarTarget(this, views, 38);
                    ((GlideRequests) Glide.with(application)).asBitmap().load(myAvatarUrl)
                            .apply(ImageOptions.defaultOptions()).override(avatarSize, avatarSize).into(myAvatarTarget);
                    UIHelper.loadCircleAvatarFromJid(matchMsg.jid,
                            RtlUtils.dp2px(App.getInstance(), 38), R.mipmap.ic_launcher,
                            new AnchorAvatarCallback(this, views, clickPendingIntent,
                                    deletePendingIntent, silent, callerMap));
                } else if (TextUtils.equals(matchMsg.matchType, "2")) {
                    final RemoteViews views = new RemoteViews(App.getInstance().getPackageName(),
                            R.layout.notify_match_like_me);
                    views.setTextViewText(R.id.tv_content, matchText);
                    // Like-me swaps the action and then copies the bundle again; putExtras
                    // overwrites the earlier notify_action extra with the new value.
                    callerMap.put("notify_action",
                            NotifyAction.XMPP_ACTION_ANCHOR_LIKE_ME.toString());
                    clickIntent.putExtras(toBundle(callerMap));
                    PendingIntent clickPendingIntent = PendingIntent.getBroadcast(
                            App.getInstance().getApplicationContext(), requestCode, clickIntent,
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // The partner's avatar goes through BlurredAnchorAvatarCallback, which blurs
                    // it for users who are not signed-in VIPs.
                    UIHelper.loadCircleAvatarFromJid(matchMsg.jid,
                            RtlUtils.dp2px(App.getInstance(), 38), R.mipmap.ic_launcher,
                            new BlurredAnchorAvatarCallback(this, views, clickPendingIntent,
                                    deletePendingIntent, silent, callerMap));
                }
                return;
            }

            // The missed-call action applies only when an anchor, still in a call, gets a call
            // item with callStatus 2. Every other message uses the message-added action. The title
            // is the contact's name and the caller is their jid.
            Map<String, String> map = buildCallerMap(
                    userProfile.getJId(),
                    userProfile.getName(),
                    msgItem != null
                            && AccountManager.isAnchor()
                            && msgItem instanceof CallMessageItem
                            && ChatManager.getInstance().currentCall != null
                            && ((CallMessageItem) msgItem).callStatus == 2
                            ? NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.toString()
                            : NotifyAction.XMPP_ACTION_MESSAGE_ADD.toString(),
                    text);
            showAvatarNotification(map, silent);
        } else if (event.type == EventType.AnchorStatusNotify) {
            // Only an online status with a non-empty jid produces a notification; other statuses
            // are ignored.
            co.weldania.core.types.AnchorStatusInfo anchorInfo = event.anchorInfo;
            if (anchorInfo != null
                    && anchorInfo.status == AnchorStatus.online
                    && !TextUtils.isEmpty(anchorInfo.jid)) {
                String anchorJid = anchorInfo.jid;
                // Local storage is checked first, and the connection is asked only when the user
                // is missing there. If both give null, nothing is shown.
                User user = ConversationQueries.getInstance().userWithJid(anchorJid);
                if (user == null) {
                    user = ChatCore.connection().loadUserFromJid(anchorJid);
                }
                if (user != null) {
                    String title = App.getInstance().getResources().getString(R.string.anchor_online_title);
                    String uid = user.getEntityID();
                    Map<String, String> map = buildNotifyMap(
                            title,
                            NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.toString(),
                            App.getInstance().getResources().getString(
                                    R.string.anchor_online_desc, user.getName()));
                    // The entity id drives both the avatar lookup and the notification id, so
                    // repeated online events for one anchor replace a single notification.
                    map.put("notify_caller", uid);
                    showAvatarNotification(map,
                            false);
                }
            }
        } else if (event.type == EventType.RankingNotify && !App.muteRankingNotify) {
            if (event.rankingResult != null) {
                RankingResult rankingResult = event.rankingResult;
                if (rankingResult.role == RankingResult.RoleType.charming) {
                    String title = App.getInstance().getResources().getString(R.string.notify_congratulations);
                    String content = App.getInstance().getResources().getString(R.string.notify_congratulations_charming_content);
                    // The tab index is stored as text under third_tab_index; for example, period 2
                    // gives "1".
                    Map<String, String> map = buildTabMap(getRankingTabIndex(rankingResult), title,
                            NotifyAction.XMPP_ACTION_CHARMING.toString(), content);
                    showAvatarNotification(map,
                            false);
                } else if (rankingResult.role == RankingResult.RoleType.giver) {
                    String title = App.getInstance().getResources().getString(R.string.notify_congratulations);
                    String content = App.getInstance().getResources().getString(R.string.notify_congratulations_giver_content);
                    Map<String, String> map = buildTabMap(getRankingTabIndex(rankingResult), title,
                            NotifyAction.XMPP_ACTION_TOP_GIVER.toString(), content);
                    showAvatarNotification(map,
                            false);
                }
            }
        }

    }

    /**
     * Synchronized with handleEvent. A push with a null or empty data map posts nothing.
     */
    public final synchronized void handleRemoteMessage(RemoteMessage message) {
        if (message.getData() == null || message.getData().isEmpty()) {
            return;
        }
        Map<String, String> map = message.getData();
        // A push the launcher class recognises goes to it, unless its conversation is already
        // open; in that case the push continues down the normal path.
        if (AiHelpLauncher.isAiHelpPush(map) && !AiHelpLauncher.isConversationOpen()) {
            AiHelpLauncher.handlePush(map);
            return;
        }
        String action = map.get("notify_action");
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // The action is compared ignoring case. Call pushes post no notification: they only record
        // the sid, track the connection state, and reconnect or log in.
        if (NotifyAction.ACTION_CALL.toString().equalsIgnoreCase(action)) {
            try {
                App.setCallSid(map.get("notify_sid"));
                AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
                // The tracked state is the first of these that holds: no connection,
                // authenticated, connected, otherwise connecting.
                EventTracker.trackCallPush(map,
                        connection == null ? "connection_is_null"
                                : connection.isAuthenticated() ? "connection_authenticated"
                                : connection.isConnected() ? "connection_connected" : "connection_connecting");
                // An existing connection, in any state, is reconnected rather than logged in
                // again.
                if (connection != null) {
                    ChatCore.connection().reconnect();
                    return;
                }
                // Only one login attempt at a time
                if (connecting.getAndSet(true)) {
                    return;
                }
                LoginHelper.loginCachedUser(new CallTrackCallback(this, map));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Any other action posts the push data as it is, so notify_title, notify_context and
        // notify_caller come straight from the sender.
        showAvatarNotification(map, false);
    }

    /**
     * Maps rankingResult.period to a tab index: 1 gives 0, 2 gives 1, and any other value gives 0.
     */
    private static int getRankingTabIndex(RankingResult rankingResult) {
        int type = 0;
        switch (rankingResult.period) {
            case 1:
                type = 0;
                break;
            case 2:
                type = 1;
                break;
        }
        return type;
    }

    /**
     * These are the three keys every built map carries; the click intent hands them to
     * NotifyActionReceiver as string extras through toBundle.
     */
    private static Map<String, String> buildNotifyMap(String title, String action, String context) {
        Map<String, String> map = new HashMap<>();
        map.put("notify_action", action);
        map.put("notify_title", title);
        map.put("notify_context", context);
        return map;
    }

    private static Map<String, String> buildTabMap(int tabIndex,
                                                   String title,
                                                   String action,
                                                   String context) {
        Map<String, String> map = buildNotifyMap(title, action, context);
        map.put("third_tab_index", String.valueOf(tabIndex));
        return map;
    }

    /**
     * notify_caller is the jid whose avatar is loaded and whose hash becomes the notification id.
     */
    private static Map<String, String> buildCallerMap(String caller,
                                                      String title,
                                                      String action,
                                                      String context) {
        Map<String, String> map = buildNotifyMap(title, action, context);
        map.put("notify_caller", caller);
        return map;
    }

    /**
     * Returns true once a non-empty map is accepted, even though the post may happen later in the
     * avatar callback, or not at all when a newer map of the same notification id came meanwhile.
     * The caller's map is modified here: its title may be replaced.
     */
    private boolean showAvatarNotification(Map<String, String> map, boolean silent) {
        // A null or empty map returns false and posts nothing.
        if (map == null || map.isEmpty()) {
            return false;
        }
        String caller = map.containsKey("notify_caller") ? map.get("notify_caller") : "";
        // The official account and the manager get fixed localized titles and are posted at once
        // with the launcher icon, with no avatar load.
        if (TextUtils.equals(caller, co.weldania.core.ChatConfig.getInstance().getOfficialAccount())) {
            map.put("notify_title", App.getInstance().getString(R.string.official));
            showNotification(map, null, silent);
        } else if (TextUtils.equals(caller, AccountManager.getInstance().getManagerJid())) {
            map.put("notify_title", App.getInstance().getString(R.string.mine_my_manager));
            showNotification(map, null, silent);
        } else {
            // The id is computed once and used as the waiting key. For a silent map it is random,
            // so silent posts share a waiting slot only by chance.
            final int id = getNotificationId(map, silent);
            waitingMaps.put(id, map);
            UIHelper.loadCircleAvatarFromJid(caller, RtlUtils.dp2px(App.getInstance(), 48), R.mipmap.ic_launcher,
                    new ResponseListener() {
                        @Override
                        public void onResponse(Object obj) {
                            Bitmap avatarBitmap = (Bitmap) obj;
                            // remove(key, value) compares maps with equals, so an older map whose
                            // contents exactly match the newest one also counts as current.
                            if (waitingMaps.remove(id, map)) {
                                showNotification(map, avatarBitmap, silent);
                            }
                        }
                    });
        }
        return true;
    }

    public static boolean showNotification(Map<String, String> map, Bitmap avatarBitmap,
                                           boolean silent) {
        // Taking request codes from uptime gives successive posts fresh PendingIntents;
        // FLAG_CANCEL_CURRENT replaces an earlier one that has the same code and intent.
        int requestCode = (int) SystemClock.uptimeMillis();

        Intent clickIntent = new Intent(App.getInstance().getApplicationContext(), NotifyActionReceiver.class);
        clickIntent.setAction("com.jily.find.with.action.notify_click");
        clickIntent.putExtras(toBundle(map));
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(
                App.getInstance().getApplicationContext(), requestCode, clickIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent deleteIntent = new Intent(App.getInstance().getApplicationContext(), NotifyActionReceiver.class);
        deleteIntent.setAction("com.jily.find.with.action.notify_delete");
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(
                App.getInstance().getApplicationContext(), requestCode + 1, deleteIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getInstance().getApplicationContext(),
                "match_u_chat");
        // Title and text are read from the map, and missing keys give null.
        builder.setContentTitle(map.get("notify_title"))
                .setContentText(map.get("notify_context"));
        builder.setContentIntent(clickPendingIntent);
        builder.setDeleteIntent(deletePendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.ic_small_notify);
        // With no avatar (official account, manager, or a load that gave none), the launcher icon
        // is decoded and used as the large icon.
        if (avatarBitmap != null) {
            builder.setLargeIcon(avatarBitmap);
        } else {
            builder.setLargeIcon(
                    BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_launcher));
        }

        Notification notification = buildNotification(builder, silent);
        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager != null) {
            try {
                // Uses the same id rule as the waiting key, so a newer post for the same caller or
                // action replaces the one on screen. A silent post draws a fresh random id here.
                int id = getNotificationId(map, silent);
                notificationManager.notify(id, notification);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // Returns true whenever the service exists, even if notify threw.
            return true;
        }
        return false;
    }

    /**
     * Called by the match avatar callbacks. The RemoteViews already hold the text and avatars, and
     * the large icon is always the launcher icon.
     */
    static boolean showCustomNotification(PendingIntent clickPendingIntent,
                                          PendingIntent deletePendingIntent,
                                          RemoteViews contentView,
                                          boolean silent,
                                          Map<String, String> map) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getInstance().getApplicationContext(),
                "match_u_chat");

        builder.setContentIntent(clickPendingIntent);
        builder.setDeleteIntent(deletePendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.ic_small_notify);
        builder.setLargeIcon(BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_launcher));

        builder.setContent(contentView);

        Notification notification = buildNotification(builder, silent);
        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager != null) {
            try {
                // The map supplies only the id, taken from the partner jid in notify_caller.
                int id = getNotificationId(map, silent);
                notificationManager.notify(id, notification);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    private static Notification buildNotification(NotificationCompat.Builder builder, boolean silent) {
        Notification notification = builder.build();
        // Plain assignment, not OR, so any flags the builder set are replaced by auto-cancel
        // alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // On Android 8 and later, the channel's importance and sound take over from these
        // per-notification fields.
        if (silent) {
            notification.sound = null;
            notification.vibrate = null;
            notification.defaults &= ~Notification.DEFAULT_SOUND;
            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
            notification.priority = Notification.PRIORITY_LOW;
        } else {
            notification.tickerText = App.getInstance().getString(R.string.app_name);
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.priority = Notification.PRIORITY_MAX;
        }
        return notification;
    }

    private static int getNotificationId(Map<String, String> map, boolean silent) {
        if (silent) {
            // Each silent post gets its own random id, so such notifications do not replace each
            // other and cannot be found again by caller tag.
            return new Random().nextInt(Integer.MAX_VALUE);
        }

        int id;
        // Worked cases: with a caller, the id is the absolute hash of the jid. With no caller but
        // an action "X", it is "X".hashCode(), which may be negative. With neither key, it is
        // 1002.
        if (map.containsKey("notify_caller")) {
            id = getHashId(map.get("notify_caller"));
        } else if (map.containsKey("notify_action")) {
            id = map.get("notify_action").hashCode();
        } else {
            id = 1002;
        }

        // The video-chat action overrides any caller id with one fixed id, so only one such
        // notification exists and cancelNotification(getVideoChatNotificationId()) removes it.
        if (map.containsKey("notify_action") && TextUtils.equals(map.get("notify_action"),
                NotifyAction.VIDEO_CHAT_CONTINUE.toString())) {
            id = getVideoChatNotificationId();
        }
        return id;
    }

    /**
     * Copies every entry as a string extra; a null value is stored as a null extra.
     */
    public static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (String key : map.keySet()) {
            bundle.putString(key, map.get(key));
        }
        return bundle;
    }

    /**
     * Each tag is hashed with getHashId just as notify_caller is, so passing a caller jid cancels
     * that caller's non-silent notification. Video-chat and silent notifications use other ids.
     */
    public static void cancelByTags(String... tags) {
        if (tags == null || tags.length <= 0) {
            return;
        }
        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager == null) {
            return;
        }
        for (String tag : tags) {
            int id = getHashId(tag);
            notificationManager.cancel(id);
        }
    }

    /**
     * A null or empty tag maps to 1002, the same fallback as a map with neither key. Math.abs
     * leaves Integer.MIN_VALUE negative, so that one hash stays negative.
     */
    private static int getHashId(String tag) {
        int id;
        if (TextUtils.isEmpty(tag)) {
            id = 1002;
        } else {
            id = Math.abs(tag.hashCode());
        }
        return id;
    }

    private static NotificationManager getNotificationManager() {
        return (NotificationManager) App.getInstance().getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Errors from the service are printed and ignored.
     */
    public static void cancelNotification(int notificationId) {
        try {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager == null) {
                return;
            }
            notificationManager.cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelAllNotifications() {
        try {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager == null) {
                return;
            }
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * String.hashCode is fully specified, so this id is the same on every run and matches what
     * getNotificationId gives video-chat maps.
     */
    public static int getVideoChatNotificationId() {
        return NotifyAction.VIDEO_CHAT_CONTINUE.toString().hashCode();
    }

    /**
     * The title and caller come from the arguments, and the body is the localized video-chat text.
     * The action forces the fixed video-chat id, so a newer map replaces the earlier notification.
     */
    public static Map<String, String> buildVideoChatMap(String title, String caller) {
        Map<String, String> map = new HashMap<>();
        map.put("notify_title", title);
        map.put("notify_caller", caller);
        String body = App.getInstance().getResources()
                .getString(R.string.notification_video_chat_desc);
        map.put("notify_context", body);
        map.put("notify_action", NotifyAction.VIDEO_CHAT_CONTINUE.toString());
        return map;
    }

}
