/*
 * Keeps a foreground notification that shows whether the current account is offline and lets the
 * user flip that status from the notification. onCreate registers a preference listener. Any start
 * without the toggle extra, or a change to the "anchor_status" preference, rebuilds the
 * notification through buildNotification and updateNotificationViews and reposts it under the same
 * foreground id. Tapping the right-hand icon sends this service an intent that asks ChatCore to
 * set the opposite status. StatusSetAction and StatusErrorConsumer handle the result. Text colors
 * copied from the system notification style are read once and reused on every rebuild.
 */
package com.lorvavan.chat.module.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import co.weldania.core.ChatCore;
import co.weldania.core.types.AnchorStatus;

import com.jily.find.with.R;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.support.rx.RxUtils;

public class AnchorStatusService extends Service {

    /**
     * Subscription for the status request in flight. A new toggle disposes the previous one, and
     * onDestroy disposes whatever is left.
     */
    private io.reactivex.disposables.Disposable statusSubscription;
    /**
     * Stays 0 until captureTextColors finds a color. While it is 0, the layout's own title color
     * is kept.
     */
    private int titleTextColor;
    /**
     * Set true after the first capture attempt, even a failed one, so the inflation in
     * captureTextColors runs at most once per service instance.
     */
    private boolean colorsCaptured;
    private int descriptionTextColor;
    /**
     * Held in a field so that the same instance can be passed to removeListener in onDestroy.
     */
    private AppPrefs.OnChangeListener eventListener =
            this::handleStatusEvent;

    public AnchorStatusService() {
    }

    /**
     * Any exception from startService is swallowed, so callers never see a failed start.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, AnchorStatusService.class);
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    public static void stop(Context context) {
        try {
            Intent intent = new Intent(context, AnchorStatusService.class);
            context.stopService(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered before any onStartCommand, so status preference changes repost the
        // notification for as long as the service lives.
        AppPrefs.getInstance().addListener(eventListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An int extra of 100 comes from the icon PendingIntent built in updateNotificationViews.
        // A null intent, as on a sticky restart, or any other start takes the else branch and only
        // posts the notification.
        if (intent != null && intent.getIntExtra("action_intent", -1) == 100) {
            // update user status
            AnchorStatus status =
                    AccountManager.isOffline()
                            ? AnchorStatus.idle : AnchorStatus.offline;
            // The requested status is the opposite of the current one: offline becomes idle,
            // anything else becomes offline. Disposing an unfinished request first means only the
            // latest toggle's callbacks run.
            if (statusSubscription != null && !statusSubscription.isDisposed()) {
                statusSubscription.dispose();
            }
            statusSubscription = RxUtils.subscribe(ChatCore.anchors()
                    .setAnchorStatus(status,
                            AccountManager.currentUserId(),
                            "",
                            "com.jily.find.with",
                            8),
                    new StatusSetAction(this, status),
                    new StatusErrorConsumer(this, status));
        } else {
            // Every repost uses notification id 16, so each call replaces the shown notification
            // instead of adding a second one.
            startForeground(16, buildNotification());
        }
        // Service's default return value is START_STICKY, so the system may restart the service
        // with a null intent, which lands in the else branch above.
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleStatusEvent(AppPrefs.Change change) {
        // Only the "anchor_status" key matters; other preference changes leave the notification as
        // it is.
        if (TextUtils.equals(change.key, "anchor_status")) {
            startForeground(16, buildNotification());
        }
    }

    private Notification buildNotification() {
        RemoteViews remoteViews =
                new RemoteViews(getPackageName(), R.layout.anchor_status_notify_layout);
        updateNotificationViews(remoteViews);

        // Tapping the body opens HomeActivity with a string extra marking where it was started
        // from. FLAG_UPDATE_CURRENT with request code 17 replaces the extras of an existing
        // matching PendingIntent instead of keeping the old ones.
        Intent intentHome = new Intent(this, HomeActivity.class);
        intentHome.putExtra("action_intent", "start_from_foreground");
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 17, intentHome, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.status_parent, pendingIntent);

        // From API 26 a notification must name a channel, so the channel id is passed there; older
        // versions use the plain builder.
        Notification.Builder builder = android.os.Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, "match_u_notification") : new Notification.Builder(this);
        builder.setContent(remoteViews);
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setSmallIcon(R.drawable.ic_small_notify);
        builder.setContentIntent(pendingIntent);
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }

    private void updateNotificationViews(RemoteViews remoteViews) {
        // Read once per build so the icon and both texts always agree within one notification.
        boolean isOffline =
                AccountManager.isOffline();
        if (!colorsCaptured) {
            captureTextColors();
            colorsCaptured = true;
        }

        remoteViews.setImageViewResource(R.id.iv_right, isOffline ? R.drawable.status_off : R.drawable.status_on);
        remoteViews.setTextViewText(R.id.tv_left, isOffline ? getResources().getString(R.string.status_offline) : getResources().getString(R.string.status_online));
        remoteViews.setTextViewText(R.id.tv_description, isOffline ? getResources().getString(R.string.notify_cannot_receive_call) : getResources().getString(R.string.notify_can_receive_call));
        if (titleTextColor != 0) {
            remoteViews.setTextColor(R.id.tv_left, titleTextColor);
        }
        if (descriptionTextColor != 0) {
            remoteViews.setTextColor(R.id.tv_description, descriptionTextColor);
        }

        // The icon sends this service an int extra of 100, which onStartCommand treats as the
        // toggle. FLAG_ONE_SHOT makes each PendingIntent usable once, and each rebuild creates a
        // fresh one.
        Intent intent = new Intent(this, AnchorStatusService.class);
        intent.putExtra("action_intent", 100);
        PendingIntent pendingIntent =
                PendingIntent.getService(this, 18, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.iv_right, pendingIntent);
    }

    /**
     * Reads the system's default notification title and text colors by inflating a plain notification.
     */
    private void captureTextColors() {
        try {
            // The system's default content view is inflated into a throwaway FrameLayout only to
            // read its colors; this notification is never posted.
            ViewGroup root = new FrameLayout(this);
            Notification notification = new Notification.Builder(this)
                    .setContentTitle("ww")
                    .setContentText("a")
                    .build();
            View view = notification.contentView.apply(this, root);
            TextView titleView = view.findViewById(android.R.id.title);
            // The title's parent and grandparent are cast to LinearLayout. If the hierarchy
            // differs, the cast throws, the catch swallows it, and any color not yet read stays 0.
            LinearLayout titleLinearLayout = (LinearLayout) titleView.getParent();
            LinearLayout descriptionLinearLayout = (LinearLayout) titleLinearLayout.getParent();
            titleTextColor = titleView.getCurrentTextColor();
            // With fewer than two children there is no text row to search, so only the title color
            // is kept.
            if (descriptionLinearLayout.getChildCount() < 2) {
                return;
            }
            // The first TextView in the second child supplies the description color.
            ViewGroup container = (ViewGroup) descriptionLinearLayout.getChildAt(1);
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof TextView) {
                    descriptionTextColor = ((TextView) child).getCurrentTextColor();
                    break;
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (statusSubscription != null && !statusSubscription.isDisposed()) {
            statusSubscription.dispose();
        }
        // Passing true also removes the notification when foreground state ends.
        stopForeground(true);
        AppPrefs.getInstance().removeListener(eventListener);
    }
}
