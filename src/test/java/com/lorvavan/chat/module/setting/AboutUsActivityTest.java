/*
 * Checks the about screen: an icon above a list of three rows for privacy policy, terms and
 * contact. The first two rows start a view intent whose URL must begin with the local ApiServer's
 * base URL, and page then fetches that URL to check the served HTML. The third row opens
 * ContactUsActivity. With the debuggable flag set on the application info, a long press on the
 * icon opens a dialog with build and device details.
 */
package com.lorvavan.chat.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.setting.about.AboutUsActivity;
import com.lorvavan.chat.module.setting.contact.ContactUsActivity;
import com.lorvavan.chat.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /** Fetches the page the app opens; the answer's HTML. */
    private static String page(String url) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Policy and terms open the server's pages at the base url the app is set to. */
    @Test
    public void threeLinksOpenPolicyTermsAndContact() throws Exception {
        ApiServer server = ApiServer.start(0);
        // setup plus visible gives the views real sizes, which the icon and list height checks
        // need.
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class,
                new Intent(App.getInstance(), AboutUsActivity.class)).setup().visible().get();
        assertTrue(activity.binding.appIcon.getDrawable() != null && activity.binding.appIcon.getHeight() > 0);
        assertTrue(activity.binding.recyclerView.getHeight() > activity.binding.appIcon.getHeight());
        RecyclerView list = activity.binding.recyclerView;
        // The list is measured and laid out again, so view holders exist for positions 0 to 2.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent policy = shadowOf(App.getInstance()).getNextStartedActivity();
        // The URL's prefix ties it to this run's server, and fetching it proves the server serves
        // the page.
        assertTrue(policy.getDataString().startsWith(server.baseUrl() + "/"));
        assertTrue(page(policy.getDataString()).contains("Privacy Policy"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        String terms = shadowOf(App.getInstance()).getNextStartedActivity().getDataString();
        assertTrue(terms.startsWith(server.baseUrl() + "/"));
        assertTrue(page(terms).contains("Terms of Service"));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(ContactUsActivity.class.getName(), shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }

    @Test
    public void debugLongPressOnIconShowsBuildAndDeviceDetails() {
        // Setting FLAG_DEBUGGABLE on the application's info makes the app behave as a debug build,
        // which the long-press handler requires.
        App.getInstance().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class,
                new Intent(App.getInstance(), AboutUsActivity.class)).setup().get();

        // performLongClick returns true only if a long-click listener handled the press.
        assertTrue(activity.binding.appIcon.performLongClick());
        // The details are read from the standard message view of the most recent dialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("VersionName:1.0.3308"));
    }
}
