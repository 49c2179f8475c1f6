/*
 * Checks what the push services leave behind when run under Robolectric. A data push carrying
 * title and text extras must become a posted notification, and a token refresh must leave a
 * non-empty token in the app preferences. Each test builds the service, runs one start command,
 * and then drains the main looper so that work posted there finishes before anything is asserted.
 */
package com.lorvavan.chat.module.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.module.messages.ChatFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** A data push is shown as a notification with its title and text. */
    @Test
    public void pushBecomesNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both fixture calls run before the service is built, so the push lands in a signed-in app
        // with its notifier prepared.
        ChatFixture.signIn(app);
        ChatFixture.freshNotifier();
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("notify_action", "xmpp_notify_meage_add")
                .putExtra("notify_title", "Nina")
                .putExtra("notify_context", "call me")
                .putExtra("notify_caller", "anchor_37@localhost");

        // startCommand(0, 1) delivers the intent once, with no flags and start id 1, the way the
        // system would start the service.
        Robolectric.buildService(MessagingService.class, push).create().startCommand(0, 1);
        // Without draining the main looper, work the service posted there may not have run, and
        // the notification list could still be empty when it is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is taken to be the one this push produced.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Nina", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("call me", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** A refreshed token is stored for the server. */
    @Test
    public void tokenRefreshStoresToken() {
        Robolectric.buildService(InstanceIdService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // TextUtils.isEmpty is true for both null and "", so the assertion fails whether the key
        // is missing or stored empty.
        assertFalse(TextUtils.isEmpty(AppPrefs.getInstance().getString("fcm_push_token")));
    }
}
