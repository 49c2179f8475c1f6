package com.lorvavan.chat.module.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.tab.HomeTabManager;
import com.lorvavan.chat.module.login.LoginRequest;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Signs in against the server replacement and opens home, as the login leaves it. */
public final class BrowseFixture {
    private BrowseFixture() {
    }

    /**
     * Runs the main looper one task at a time (the clock follows) until the condition holds, while the
     * server answers. One task at a time, because the match hearts float without end and the looper never idles.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            for (int k = 0; k < 30 && !condition.getAsBoolean(); k++) {
                looper.runOneTask();
            }
        }
    }

    /**
     * Each test's setting: the chat server up, a fresh server replacement (a test may swap it for
     * another) stopped after the test, and, with an account, that account signed in.
     */
    public static final class Session extends org.junit.rules.ExternalResource {
        private final String account;
        private final String password;
        public com.lorvavan.chat.server.ApiServer server;

        public Session(String account, String password) {
            this.account = account;
            this.password = password;
        }

        @Override
        protected void before() throws Throwable {
            startChatServer();
            server = com.lorvavan.chat.server.ApiServer.start(0);
            if (account != null) {
                signIn(account, password);
            }
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** The chat server the logins register on. */
    public static void startChatServer() throws Exception {
        assertEquals(0, new ProcessBuilder("prosody/start.sh").inheritIO().start().waitFor());
    }

    /** A server replacement whose seed has this many more anchors, copies of the seed's own with the lowest hotness. */
    public static com.lorvavan.chat.server.ApiServer serverWithMoreAnchors(int extra) throws java.io.IOException {
        com.google.gson.JsonObject seed = new com.google.gson.Gson().fromJson(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/seed.json")), "UTF-8"), com.google.gson.JsonObject.class);
        com.google.gson.JsonArray anchors = seed.getAsJsonArray("anchors");
        for (int i = 0; i < extra; i++) {
            com.google.gson.JsonObject copy = anchors.get(i % 7).getAsJsonObject().deepCopy();
            copy.addProperty("name", "extra" + i);
            copy.addProperty("account", "extra" + i);
            copy.addProperty("hot", 1);
            anchors.add(copy);
        }
        java.nio.file.Path file = java.nio.file.Files.createTempDirectory("seed").resolve("seed.json");
        java.nio.file.Files.write(file, seed.toString().getBytes("UTF-8"));
        System.setProperty("vc.server.seed", file.toString());
        try {
            return com.lorvavan.chat.server.ApiServer.start(0);
        } finally {
            System.clearProperty("vc.server.seed");
        }
    }

    /** A user signs in (channel 1 with an open id) or an anchor with account and password. */
    public static void signIn(String account, String password) throws InterruptedException {
        AccountManager.getInstance().clearUserData();
        VCProto.LoginResponse[] answer = new VCProto.LoginResponse[1];
        ApiCallback<VCProto.LoginResponse> callback = new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse result) {
                answer[0] = result;
            }

            @Override
            public void onFail(String reason) {
            }
        };
        if (password == null) {
            ApiProvider.requestLogin(null, new LoginRequest(account, "token", 1, null, null), callback);
        } else {
            ApiProvider.requestUserPwdLogin(null, account, password, callback);
        }
        await(() -> answer[0] != null);
        assertNotNull("login failed", answer[0]);
        AccountManager.getInstance().saveUserInfo(answer[0].userInfo);
        // As the login keeps the server's home tabs.
        HomeTabManager.saveServerConfig(answer[0].languageInfo);
        HomeTabManager.clearTabs();
    }

    public static HomeActivity home() throws ReflectiveOperationException {
        return home(new Intent(App.getInstance(), HomeActivity.class));
    }

    /** Home as this intent opens it (a notification's, say). */
    public static HomeActivity home(Intent intent) throws ReflectiveOperationException {
        return homeScreen(intent).get();
    }

    /** As home(intent), with the controller that can end it. */
    public static org.robolectric.android.controller.ActivityController<HomeActivity> homeScreen(Intent intent)
            throws ReflectiveOperationException {
        // The match and hot pages are kept as one instance each until their home is destroyed, which tests
        // leave undone; a new home starts new ones, as a new process would.
        for (Class<?> page : new Class<?>[]{MatchFragment.class, HotAnchorFragment.class}) {
            java.lang.reflect.Field instance = page.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, intent).setup().visible();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The page the pager holds at this position (the adapter's getItem would make a new one). */
    public static <T> T page(android.support.v4.view.ViewPager pager, int position) {
        android.support.v4.app.FragmentPagerAdapter adapter = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        adapter.startUpdate(pager);
        T page = (T) adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        return page;
    }

    /**
     * The first shown row of a list, once laid out, has its name with text and drawn above the country
     * row, the two apart.
     */
    public static void assertFirstRowReadable(android.support.v7.widget.RecyclerView list) throws InterruptedException {
        await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(com.jily.find.with.R.id.name_view).getHeight() > 0);
        View row = list.getChildAt(0);
        android.widget.TextView name = row.findViewById(com.jily.find.with.R.id.name_view);
        int[] nameAt = new int[2];
        int[] countryAt = new int[2];
        name.getLocationInWindow(nameAt);
        row.findViewById(com.jily.find.with.R.id.bottom_row).getLocationInWindow(countryAt);
        org.junit.Assert.assertTrue(name.getText().length() > 0);
        org.junit.Assert.assertTrue("name over the country row", nameAt[1] + name.getHeight() <= countryAt[1]);
    }

    /** The first view of this type in the window (shown or on its way in), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
