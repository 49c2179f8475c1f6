/*
 * Checks that AnchorStatusService, once started for a signed-in anchor, runs in the foreground
 * with the status notification. The start intent is captured from the application shadow and
 * replayed through Robolectric's service controller. Then the last foreground notification's id,
 * custom content view and channel are checked.
 */
package com.lorvavan.chat.module.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorvavan.chat.module.messages.ChatFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnchorStatusServiceTest {

    /** Started for an anchor, the service keeps the online/offline notification in the foreground. */
    @Test
    public void keepsStatusNotificationInForeground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatFixture.signIn(app);
        // A fresh notifier ensures the notification comes from this run and not from one left over
        // by another test.
        ChatFixture.freshNotifier();
        AnchorStatusService.start(app);
        Intent intent = shadowOf(app).getNextStartedService();

        // create runs onCreate and startCommand(0, 1) delivers the captured intent with no flags
        // and start id 1; foreground must be entered by then.
        AnchorStatusService service = Robolectric.buildService(AnchorStatusService.class, intent).create()
                .startCommand(0, 1).get();

        assertEquals(16, shadowOf(service).getLastForegroundNotificationId());
        // A non-null contentView means the notification uses a custom RemoteViews layout rather
        // than only standard title and text.
        assertNotNull(shadowOf(service).getLastForegroundNotification().contentView);
        assertEquals("match_u_notification", shadowOf(service).getLastForegroundNotification().getChannelId());
    }
}
