/*
 * Checks the app's first screen. With stored account data cleared, the manifest's launcher
 * activity starts the login activity, and that activity shows all four sign-in buttons.
 */
package com.lorvavan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.jily.find.with.R;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher, with no stored account, opens the login screen with its buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void launcherOpensTheLoginScreenWithItsButtons() throws Exception {
        // Clearing first makes the launcher take its no-account path, whatever an earlier test
        // stored.
        AccountManager.getInstance().clearUserData();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()),
                launch).setup();

        // Under Robolectric, starting an activity only records its intent, so the test reads that
        // intent and builds the login activity from it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // isShown also needs every parent to be visible, so a button hidden by its container fails
        // too.
        for (int id : new int[] {R.id.btn_facebook, R.id.btn_google, R.id.btn_account, R.id.btn_visitor}) {
            assertTrue(login.findViewById(id).isShown());
        }
    }
}
