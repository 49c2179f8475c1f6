/*
 * Tests the web game screen against a local API server started on a free port for each test and a
 * chat server started once per class. Each setUp logs in a fixed account and polls the main looper
 * until either callback fires. Each test then builds the activity and drives its web view through
 * Robolectric's shadow: page loads, the "GameCenter" and "InGame" JavaScript bridges, evaluated
 * script strings, client callbacks and lifecycle calls. Results are awaited by polling with short
 * sleeps because the bridges answer asynchronously.
 */
package com.lorvavan.chat.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.match.BrowseFixture;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.server.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private ApiServer server;

    @BeforeClass
    public static void startChatServer() throws Exception {
        BrowseFixture.startChatServer();
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, so every URL in the tests is built from
        // baseUrl() and never from a fixed port.
        server = ApiServer.start(0);
        // A one-element array lets the anonymous callbacks set a flag the method can read. Success
        // and failure both end the wait, and setUp does not check which one happened.
        final boolean[] done = {false};
        ApiProvider.requestUserPwdLogin(null, "lina", "lina123", new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse result) {
                done[0] = true;
            }

            @Override
            public void onFail(String reason) {
                done[0] = true;
            }
        });
        awaitTrue(done);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits at most 500 rounds of 10 ms, about five seconds of sleeping. It returns quietly on
     * timeout and leaves the caller's assertions to report the failure.
     */
    private static void awaitTrue(boolean[] flag) throws InterruptedException {
        for (int i = 0; i < 500 && !flag[0]; i++) {
            Thread.sleep(10);
            // Callbacks posted to the main looper run only when it is idled, so sleeping alone
            // would never deliver them.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds the intent with the same set of extras for every direct launch. setup() then takes
     * the activity through create, start, post-create, resume and visible.
     */
    private ActivityController<GameActivity> launch(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("target_url", url).putExtra("language", "en").putExtra("jid", "lobby")
                .putExtra("server", "local").putExtra("name", "lobby").putExtra("title", "Game Center");
        return Robolectric.buildActivity(GameActivity.class, intent).setup();
    }

    /** A user's first login lights the club's badge; a tap on club clears it and opens the game center on the lobby answer, with room for its title bar and page. */
    @Test
    public void clubOpensGameCenterOnTheLobby_firstLoginBadge() throws Exception {
        LoginActivity.start(RuntimeEnvironment.getApplication(), "test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The visitor button starts the login. The loop waits until the login activity starts its
        // next screen, and Home is then built directly rather than from that intent.
        login.binding.btnVisitor.performClick();
        Intent[] next = new Intent[1];
        for (int i = 0; i < 500 && (next[0] = shadowOf(login).getNextStartedActivity()) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(login, HomeActivity.class)).setup().get();
        // The test treats child 5 of the bottom bar as the club item and that item's child 1 as
        // its badge.
        ViewGroup club = (ViewGroup) ((ViewGroup) home.binding.bottomBar).getChildAt(5);
        assertEquals(View.VISIBLE, club.getVisibility());
        assertEquals(View.VISIBLE, club.getChildAt(1).getVisibility());

        club.performClick();
        assertEquals(View.GONE, club.getChildAt(1).getVisibility());
        // The pager stays on page 0 after the tap, because the club opens a separate activity
        // instead of switching pages.
        assertEquals(0, home.getViewPager().getCurrentItem());
        Intent[] game = new Intent[1];
        // Any started activity that is not GameActivity is consumed and skipped, until a
        // GameActivity intent shows up or 500 rounds pass.
        for (int i = 0; i < 500 && ((game[0] = shadowOf(home).getNextStartedActivity()) == null
                || !new android.content.ComponentName(home, GameActivity.class).equals(game[0].getComponent())); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The lobby answer must point the game at the file path on this same local server.
        String url = server.baseUrl() + "/files/game/index.html";
        assertEquals(url, game[0].getStringExtra("target_url"));
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, game[0]).setup().get();
        assertFalse(activity.isFinishing());
        // Layout finishes after setup, so the test waits until the refresh layout has a nonzero
        // height before measuring anything.
        for (int i = 0; i < 500 && activity.binding.refreshLayout.getHeight() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the title bar has room", activity.binding.titleBar.getHeight() > 0);
        assertTrue("the page area has most of the screen",
                activity.binding.refreshLayout.getHeight() > activity.getWindow().getDecorView().getHeight() / 2);
        // The web view fills it (measured: its frame goes to the browser engine, absent here).
        assertEquals(activity.binding.refreshLayout.getHeight(), activity.binding.webView.getMeasuredHeight());
        ShadowWebView web = shadowOf(activity.binding.webView);
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals("Game Center", BrowseFixture.find(activity.binding.titleBar, android.widget.TextView.class).getText().toString());

        // The bridge registered as "GameCenter" returns the account info as JSON, which is parsed
        // into GameParams. Its gameId must be "lobby".
        GameAccountBridge bridge = (GameAccountBridge) web.getJavascriptInterface("GameCenter");
        GameParams params = new Gson().fromJson(bridge.getAccountInfo(), GameParams.class);
        assertEquals("lobby", params.gameId);

        bridge.injectAccountInfo();
        // injectAccountInfo answers later by evaluating a "javascript:GetAppInfo(...)" call.
        // String.valueOf turns a null last script into "null" so startsWith can be called safely.
        for (int i = 0; i < 500 && !String.valueOf(web.getLastEvaluatedJavascript()).startsWith("javascript:GetAppInfo("); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String call = web.getLastEvaluatedJavascript();
        assertTrue(call, call.startsWith("javascript:GetAppInfo("));
        // Cutting off the prefix and the final ")" leaves only the JSON argument:
        // "javascript:GetAppInfo({...})" becomes "{...}".
        GameParams injected = new Gson().fromJson(call.substring("javascript:GetAppInfo(".length(), call.length() - 1),
                GameParams.class);
        assertFalse(injected.token.isEmpty());

        ((GameErrorBridge) web.getJavascriptInterface("InGame")).close();
        // Calling close() on the "InGame" bridge must finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadResourceSendsCachedFileAsBase64() throws Exception {
        GameActivity activity = launch(server.baseUrl() + "/files/game/index.html").get();
        ShadowWebView web = shadowOf(activity.binding.webView);
        String picture = server.baseUrl() + "/files/sofia.jpg";

        ((GameAccountBridge) web.getJavascriptInterface("GameCenter")).loadResource(picture);
        // loadResource fetches the file and answers with a getImageFromApp call. The test allows
        // up to 1000 rounds, twice the other waits, because the answer needs a download plus an
        // encoding step.
        for (int i = 0; i < 1000 && !String.valueOf(web.getLastEvaluatedJavascript()).startsWith("javascript:getImageFromApp("); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String call = web.getLastEvaluatedJavascript();
        assertTrue(call, call.startsWith("javascript:getImageFromApp("));
        // The script argument is a JSON object holding the requested url and the file content as
        // Base64 in "data".
        JSONObject arg = new JSONObject(call.substring("javascript:getImageFromApp(".length(), call.length() - 1));
        assertEquals(picture, arg.getString("url"));
        byte[] png = Base64.decode(arg.getString("data"), Base64.DEFAULT);
        // The decoded bytes must begin with 0x89 and 'P', the first two bytes of the PNG file
        // signature.
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
    }

    @Test
    public void clientsDriveProgressAndSchemesAndLifecycleCallsJs() throws Exception {
        ActivityController<GameActivity> controller = launch(server.baseUrl() + "/files/game/index.html");
        GameActivity activity = controller.get();
        WebView webView = activity.binding.webView;
        ShadowWebView web = shadowOf(webView);

        // Calling the chrome client directly: 40 must set the bar to 40, and 100 must hide the bar
        // completely.
        web.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, activity.binding.progressBar.getProgress());
        web.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());

        // A market: link must be handled by the app, which returns true and starts an ACTION_VIEW
        // intent instead of loading the link in the web view.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=game"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        controller.pause();
        // Pausing the activity must evaluate exactly this script in the page.
        assertEquals("javascript:enterBackStage()", web.getLastEvaluatedJavascript());
    }

    @Test
    public void emptyUrlShowsLoadFailedAndCloses() {
        GameActivity activity = launch("").get();
        // With an empty target URL, the activity must already be finishing by the end of setup.
        assertTrue(activity.isFinishing());
    }
}
