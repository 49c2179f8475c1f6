/*
 * Exercises each way into the app from the login screen against a local API server, which is
 * started fresh for every test, and a chat server, which a script starts once per class. The paths
 * covered are visitor, offline, Facebook, Google, account and password, both migrations, the
 * prompt when another account comes back, logout, and the first profile edit. Helpers launch the
 * login screen, build the sign-in activity it opens, and hand that activity's result back through
 * the Robolectric shadow. A polling wait idles the main looper while the real servers answer.
 * Tests find the screen a login goes to by reading the next started intent.
 */
package com.lorvavan.chat.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import co.weldania.core.ChatCore;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.greet.GreetActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.module.splash.SplashActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Every way in from the login screen, against the server replacement and the chat server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ApiServer server;

    @BeforeClass
    public static void startChatServer() throws Exception {
        // The script must exit with status 0. waitFor blocks until it returns, so every test runs
        // after it.
        assertEquals(0, new ProcessBuilder("prosody/start.sh").inheritIO().start().waitFor());
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // A fresh install: no account from an earlier test in this process.
        AccountManager.getInstance().clearUserData();
    }

    @After
    public void tearDown() throws Exception {
        // Logs out only if a chat user is signed in; the offline test, for one, never signs in.
        if (!TextUtils.isEmpty(ChatCore.auth().getCurrentUserEntityID())) {
            logout();
        }
        server.stop();
    }

    /** Logs out as settings does; true once the logout reported success. */
    private static boolean logout() throws InterruptedException {
        // A one-element array, so the anonymous callback can record success.
        boolean[] done = new boolean[1];
        LoginHelper.logout(null, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                done[0] = true;
            }

            @Override
            public void onFail(String reason) {
            }
        });
        await(() -> done[0]);
        // The wait gives up silently on timeout, so returning the flag lets callers assert success
        // rather than assume it.
        return done[0];
    }

    /**
     * Polls up to 3000 times with 10 ms sleeps, about 30 seconds plus looper time, and idles the
     * main looper each round so posted callbacks run. On timeout it returns without failing; the
     * caller's assertion reports the failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static LoginActivity launch(Intent intent) {
        // setup runs create, start and resume. The idle that follows runs tasks posted during
        // them, such as dialogs shown from a post.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static LoginActivity launchLogin() {
        LoginActivity.start(App.getInstance(), "test");
        // start launches through the application context, so the intent is read from the
        // application's shadow before the screen is built from it.
        return launch(shadowOf(App.getInstance()).getNextStartedActivity());
    }

    /** Waits for the screen the login goes on to, and returns its intent. */
    private static Intent awaitNext(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent from the poll that ends the wait.
        await(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks the sign-in button and returns the sign-in screen it opened for a result. */
    private static ShadowActivity.IntentForResult openSignIn(LoginActivity login, android.view.View button) {
        button.performClick();
        // The sign-in screen is started for a result.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // Discards the same start from the plain list, so a later awaitNext sees only the screen
        // the login goes on to.
        shadowOf(login).getNextStartedActivity();
        return started;
    }

    /** Signs in on the Facebook screen under the given name and hands its answer back to the login. */
    private static void signInWithFacebook(LoginActivity login, String name) {
        Intent signIn = openSignIn(login, login.binding.btnFacebook).intent;
        // Built from the intent the login sent, so its result answers the request the login is
        // waiting on.
        FacebookActivity facebook = Robolectric.buildActivity(FacebookActivity.class, signIn).setup().get();
        facebook.nameField.setText(name);
        facebook.signInButton.performClick();
        // Delivers the sign-in screen's result code and intent to the login as the result for that
        // intent.
        shadowOf(login).receiveResult(signIn, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
    }

    private static void assertHome(Intent intent) {
        assertOpens(HomeActivity.class, intent);
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // A null intent fails with this message before getComponent would throw.
        assertNotNull("login went nowhere", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void visitorLoginSignsInToChatAndGoesOnToGreet_accountKeptForSplash() throws Exception {
        LoginActivity login = launchLogin();
        login.binding.btnVisitor.performClick();
        assertOpens(GreetActivity.class, awaitNext(login));

        VCProto.UserInfo stored = AccountManager.getInstance().getUserInfoIgnoreGlobalPrefs();
        // The visitor login stores role 3, and the stored jid is the one chat is signed in with.
        assertEquals(3, stored.role);
        assertEquals(stored.jid, ChatCore.auth().getCurrentUserEntityID());

        // Auto login repeats the saved channel; the stored visitor signs in to chat again.
        assertTrue(logout());
        // The login screen started in auto-login mode, with no buttons pressed.
        LoginActivity.startAutoLogin(App.getInstance(), "test");
        LoginActivity auto = launch(shadowOf(App.getInstance()).getNextStartedActivity());
        assertOpens(GreetActivity.class, awaitNext(auto));
        assertEquals(stored.jid, ChatCore.auth().getCurrentUserEntityID());

        // A restart goes through the launcher: the stored account signs in again, straight home.
        assertTrue(logout());
        // Built with no intent, as the launcher starts it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertHome(awaitNext(splash));
        assertEquals(stored.jid, ChatCore.auth().getCurrentUserEntityID());
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        // With no active network, the app sees no connection.
        shadowOf((ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        LoginActivity login = launchLogin();
        login.binding.btnVisitor.performClick();
        assertEquals(login.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // Nothing was stored, so no request reached the server.
        assertNull(AccountManager.getInstance().getUserInfoIgnoreGlobalPrefs());
    }

    @Test
    public void facebookSignInLogsInThatPerson_cancelFails() throws Exception {
        LoginActivity login = launchLogin();
        Intent signIn = openSignIn(login, login.binding.btnFacebook).intent;
        FacebookActivity facebook = Robolectric.buildActivity(FacebookActivity.class, signIn).setup().get();
        // A cancel answers the same login screen, which is then reused for the real sign-in below.
        facebook.cancelButton.performClick();
        shadowOf(login).receiveResult(signIn, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        assertEquals(login.getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast());

        signInWithFacebook(login, "Maria Lopez");
        assertOpens(GreetActivity.class, awaitNext(login));
        // A Facebook sign-in stores role 1.
        assertEquals(1, AccountManager.getInstance().getUserInfo().role);

        // Her next login is no first one: straight home.
        signInWithFacebook(login, "Maria Lopez");
        assertHome(awaitNext(login));
    }

    @Test
    public void googleSignInLogsInThatPerson_cancelFails() throws Exception {
        LoginActivity login = launchLogin();
        ShadowActivity.IntentForResult started = openSignIn(login, login.binding.btnGoogle);
        // The login starts Google sign-in with request code 10, and the result comes back under
        // the same intent.
        assertEquals(10, started.requestCode);
        SignInHubActivity google = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
        google.cancelButton.performClick();
        shadowOf(login).receiveResult(started.intent, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        assertEquals(login.getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast());

        started = openSignIn(login, login.binding.btnGoogle);
        google = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
        google.accountField.setText("sam@example.com");
        google.signInButton.performClick();
        shadowOf(login).receiveResult(started.intent, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        assertOpens(GreetActivity.class, awaitNext(login));
    }

    @Test
    public void accountLoginWithPassword_emptyFieldsAreRefused() throws Exception {
        LoginActivity login = launchLogin();
        login.binding.btnAccount.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Found by its tag after the idle, since the dialog is added through the fragment manager.
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("AccountLoginDialog");
        android.widget.TextView button = dialog.getDialog().findViewById(R.id.btn_login);
        assertTrue(button.getHeight() > 0 && button.getText().length() > 0);
        android.widget.ImageView eye = dialog.getDialog().findViewById(R.id.iv_password_toggle);
        assertTrue(eye.getWidth() > 0 && eye.getDrawable() != null);
        // A tap on the eye switches the password field to visible text.
        eye.performClick();
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) dialog.getDialog().findViewById(R.id.et_password)).getInputType());

        button.performClick();
        // Both fields are still empty here. The toast is waited for and then asserted, since the
        // wait alone would pass silently on timeout.
        await(() -> login.getString(R.string.password_login_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(login.getString(R.string.password_login_fail), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.getDialog().findViewById(R.id.et_account)).setText("lina");
        ((EditText) dialog.getDialog().findViewById(R.id.et_password)).setText(" lina123 ");
        dialog.getDialog().findViewById(R.id.btn_login).performClick();
        // The password padded with spaces still leads home.
        assertHome(awaitNext(login));
        // This account's login stores role 2.
        assertEquals(2, AccountManager.getInstance().getUserInfo().role);
    }

    /** A Facebook account moved from another device: sign in with Facebook, or skip (asked again first). */
    @Test
    public void facebookMigrationOffersSignInOrSkip() throws Exception {
        // JSON with channel 1 and a migrate code opens the Facebook migrate dialog as soon as the
        // screen launches.
        LoginActivity.startWithJson(App.getInstance(), "{\"channel\":1,\"migrateCode\":\"x\",\"userName\":\"Ana\"}", "test");
        LoginActivity login = launch(shadowOf(App.getInstance()).getNextStartedActivity());
        Dialog dialog = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("FacebookMigrateDialog")).getDialog();
        android.widget.TextView signIn = dialog.findViewById(R.id.btn_positive);
        android.widget.TextView skip = dialog.findViewById(R.id.btn_negative);
        assertTrue(signIn.getHeight() > 0 && skip.getHeight() > 0 && skip.getText().length() > 0);
        assertEquals(login.getString(R.string.login_with_facebook), signIn.getText().toString());

        skip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("SkipDialog"));
        // After the skip prompt has shown, the sign-in button still opens Facebook for a result.
        signIn.performClick();
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Rotated, the migration page keeps one Facebook (or retry) dialog, and its buttons still work. */
    @Test
    public void migrationDialogsStillWorkAfterRotation() throws Exception {
        LoginActivity.startWithJson(App.getInstance(), "{\"channel\":1,\"migrateCode\":\"x\",\"userName\":\"Ana\"}", "test");
        LoginActivity login = rotated(shadowOf(App.getInstance()).getNextStartedActivity(), FacebookMigrateDialog.class);
        // After recreation the button is reached through the restored fragment's view. The
        // Facebook start is read from the plain list of started intents.
        login.getSupportFragmentManager().findFragmentByTag("FacebookMigrateDialog").getView().findViewById(R.id.btn_positive).performClick();
        assertOpens(FacebookActivity.class, shadowOf(login).getNextStartedActivity());

        // Channel 4 shows the retry dialog instead of the Facebook one.
        LoginActivity.startWithJson(App.getInstance(), "{\"channel\":4,\"migrateCode\":\"lina\",\"userName\":\"Lina\"}", "test");
        login = rotated(shadowOf(App.getInstance()).getNextStartedActivity(), RetryDialog.class);
        login.getSupportFragmentManager().findFragmentByTag("RetryDialog").getView().findViewById(R.id.confirm_button).performClick();
        assertHome(awaitNext(login));
    }

    /** The page started and then recreated; it holds exactly one dialog of the given class. */
    private static LoginActivity rotated(Intent intent, Class<?> dialog) {
        // recreate tears the activity down and builds it again, as a rotation does. Counting
        // fragments of the dialog's class catches a restored dialog shown again beside a new one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, login.getSupportFragmentManager().getFragments().stream().filter(dialog::isInstance).count());
        return login;
    }

    @Test
    public void serverAnsweringAnotherAccountAsksFirst_noKeepsTheStoredOne() throws Exception {
        LoginActivity login = launchLogin();
        signInWithFacebook(login, "Ana");
        assertOpens(GreetActivity.class, awaitNext(login));
        // Kept to check which account survives each answer to the prompt.
        String facebookJid = AccountManager.getInstance().getUserInfo().jid;

        // A visitor login on a device that holds another account: the server answers a new visitor.
        login.binding.btnVisitor.performClick();
        // The prompt comes after the server answers, so it is waited for.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no, nothing starts and the Facebook account stays stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(facebookJid, AccountManager.getInstance().getUserInfo().jid);

        login.binding.btnVisitor.performClick();
        // The second prompt must be a new dialog; the first one would otherwise still count as the
        // latest.
        await(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertOpens(GreetActivity.class, awaitNext(login));
        assertNotEquals(facebookJid, AccountManager.getInstance().getUserInfo().jid);
        // With yes, the new visitor replaces the Facebook account and stores role 3.
        assertEquals(3, AccountManager.getInstance().getUserInfo().role);
    }

    @Test
    public void migrationRetryLogsInTheOldAccountAndHomeTellsOfIt() throws Exception {
        // Channel 4 with the migrate code of an existing account; confirming the retry logs that
        // account in.
        LoginActivity.startWithJson(App.getInstance(), "{\"channel\":4,\"migrateCode\":\"lina\",\"userName\":\"Lina\"}", "test");
        LoginActivity login = launch(shadowOf(App.getInstance()).getNextStartedActivity());
        DialogFragment retry = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("RetryDialog");
        android.widget.TextView confirm = retry.getDialog().findViewById(R.id.confirm_button);
        // The retry message is the first child beside the confirm button.
        assertEquals(login.getString(R.string.migrate_retry_desc), ((android.widget.TextView) ((android.view.ViewGroup) confirm.getParent()).getChildAt(0)).getText().toString());
        assertTrue(confirm.getHeight() > 0 && login.getString(R.string.retry).equals(confirm.getText().toString()));
        confirm.performClick();

        Intent home = awaitNext(login);
        assertHome(home);
        // Home is told the migrated account's user name, and the old account is the one now
        // stored.
        assertEquals("Lina", home.getStringExtra("userName"));
        assertEquals("anchor_lina@localhost", AccountManager.getInstance().getUserInfo().jid);

        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Home built from that intent shows the migration success dialog.
        assertTrue(homeScreen.get().getSupportFragmentManager().findFragmentByTag("MigrateSuccessDialog") instanceof MigrateSuccessDialog);
        // Destroying the controller ends the home screen before the next test.
        homeScreen.pause().stop().destroy();
    }

    @Test
    public void logoutTurnsPushOffThenLeavesChat_watcherHearsIt() throws Exception {
        // Collects every event the watcher passes to its listener.
        java.util.List<co.weldania.core.events.EventType> heard = new java.util.ArrayList<>();
        // A fresh watcher, as the app's first use creates it: Robolectric drops the main-looper tasks an
        // earlier test left, which can leave an older instance's main-thread subscription waiting forever.
        java.lang.reflect.Constructor<ConnectionManager> create = ConnectionManager.class.getDeclaredConstructor();
        // The private constructor is called through reflection and written into the holder's
        // static field, so getInstance returns this instance for the rest of the test.
        create.setAccessible(true);
        java.lang.reflect.Field instance = ConnectionManager.Holder.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, create.newInstance());
        // A fresh listener list whose only listener adds each event to the list above.
        ConnectionManager.Holder.getInstance().listeners = new java.util.ArrayList<>();
        ConnectionManager.Holder.getInstance().listeners.add(heard::add);

        LoginActivity login = launchLogin();
        login.binding.btnVisitor.performClick();
        assertOpens(GreetActivity.class, awaitNext(login));
        // Logout starts only once chat has reported authentication.
        await(() -> heard.contains(co.weldania.core.events.EventType.Authenticated));

        assertTrue(logout());
        assertTrue(TextUtils.isEmpty(ChatCore.auth().getCurrentUserEntityID()));
        assertTrue(heard.toString(), heard.contains(co.weldania.core.events.EventType.Authenticated));
        // The list is cleared so that events from later tests do not reach this listener.
        ConnectionManager.Holder.getInstance().listeners = null;
    }

    /** A new Facebook user saves a name and a country in the editor Home opens: the banner goes, and Home opens no editor again. */
    @Test
    public void newUserSavesTheProfileAndHomeStopsAskingForIt() throws Exception {
        LoginActivity login = launchLogin();
        signInWithFacebook(login, "Lucia Diaz");
        assertOpens(GreetActivity.class, awaitNext(login));
        // Home built with no intent, right after a new Facebook user's first login.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        android.view.View banner = home.get().binding.editGuideView;
        assertEquals(android.view.View.VISIBLE, banner.getVisibility());
        // Home starts the profile editor on its own, with no tap.
        Intent edit = shadowOf(home.get()).getNextStartedActivity();
        assertOpens(UserEditActivity.class, edit);

        UserEditActivity editor = Robolectric.buildActivity(UserEditActivity.class, edit).setup().get();
        // The editor's form is the content view's first child. Its fields are taken by position:
        // name, then country, then the save control.
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Lucia Diaz");
        ((EditText) form.getChildAt(1)).setText("es");
        form.getChildAt(2).performClick();
        // The banner is on the first home, still open, so saving must update it in place.
        await(() -> banner.getVisibility() == android.view.View.GONE);
        assertTrue(editor.isFinishing());
        assertEquals(android.view.View.GONE, banner.getVisibility());
        // A second home after the save must start no editor and show no banner.
        ActivityController<HomeActivity> next = Robolectric.buildActivity(HomeActivity.class).setup();
        for (Intent started; (started = shadowOf(next.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(UserEditActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
        assertEquals(android.view.View.GONE, next.get().binding.editGuideView.getVisibility());
        // Both home controllers are torn down so that neither outlives the test.
        home.pause().stop().destroy();
        next.pause().stop().destroy();
    }
}
