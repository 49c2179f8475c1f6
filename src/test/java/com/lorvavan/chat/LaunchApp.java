package com.lorvavan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.jily.find.with.R;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.match.BrowseFixture;
import com.lorvavan.chat.module.match.DiscoverTabFragment;
import com.lorvavan.chat.module.match.MatchFragment;
import com.lorvavan.chat.server.ApiServer;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app": brings up the chat server (prosody) and the API server replacement, resolves the
 * manifest's MAIN/LAUNCHER activity and runs it, then follows every screen the app opens (a visitor
 * login on the login screen, "say hi" on the greet screen) up to home with the server's anchors,
 * printing each one and writing a screenshot of it.
 * Run alone with: mvn -q test -Dtest=LaunchApp   (not matched by surefire's default *Test includes)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    private static boolean reachedHome;

    @Test
    public void start() throws Exception {
        assertEquals(0, new ProcessBuilder("sh", "prosody/start.sh").inheritIO().start().waitFor());
        ApiServer server = ApiServer.start(0);
        System.out.println("API server replacement at " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in manifest", next);
        for (int screen = 0; next != null && screen < 5; screen++) {
            Activity activity = show(next);
            View visitor = activity.findViewById(R.id.btn_visitor);
            TextView sayHi = activity.findViewById(R.id.say_hi_view);
            if (visitor != null && visitor.getVisibility() == View.VISIBLE) {
                System.out.println("  clicking the visitor login");
                visitor.performClick();
            } else if (sayHi != null) {
                System.out.println("  clicking \"" + sayHi.getText() + "\"");
                sayHi.performClick();
            }
            next = activity instanceof HomeActivity ? null : awaitNextScreen(app);
        }
        assertTrue("the start reaches home", reachedHome);
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (activity instanceof HomeActivity) {
            // Home's first page, the match cards, shows the server's anchors once they are in and laid out.
            MatchFragment match = (MatchFragment) ((DiscoverTabFragment) ((HomeActivity) activity).getViewPager().getCurrentFragment()).currentFragment;
            BrowseFixture.await(() -> match.binding.swipeView.getSelectedView() != null);
            reachedHome = match.binding.swipeView.getSelectedView() != null;
        }
        File png = Screenshots.save(activity.getWindow().getDecorView(), "screen_" + cls.getSimpleName());
        System.out.println("Screen " + cls.getName() + ", screenshot: " + png.getAbsolutePath());
        return activity;
    }

    /** Waits up to 30 s for the app to start its next activity; null when it starts none. */
    private static Intent awaitNextScreen(Application app) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            } else if (next != null) {
                System.out.println("  the app asks another app to show: " + next);
            }
            Thread.sleep(10);
        }
        return null;
    }
}
