/*
 * Signs test accounts in against the running ApiServer and builds Robolectric activities for the
 * mine-module tests. open() keeps each ActivityController in one static list, and closeAll()
 * destroys and empties that list, so every test's teardown must call it. The sign-in methods pass
 * a callback that fills an AtomicReference and then block in await() until the reply is in.
 * stored() then saves the user and waits for main info the same way.
 */
package com.lorvavan.chat.module.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.login.LoginRequest;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/** Sign-ins against the server replacement for the profile, mine and call tests. */
public final class MineFixture {
    public static final String LINA = "anchor_lina@localhost";

    /**
     * Shared by every test in the JVM, and only closeAll() empties it.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    private MineFixture() {
    }

    /** Builds and shows an activity the way the app starts it; closeAll() destroys it after the test. */
    public static <T extends android.app.Activity> T open(Class<T> type, android.content.Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(type, intent);
        opened.add(controller);
        // setup() takes the activity through create, start and resume and makes it visible before
        // it is returned.
        return controller.setup().get();
    }

    public static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            // Only activities not yet destroyed are taken through pause, stop and destroy.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    /** The anchors' prices are not known yet, as in a new start of the app. */
    public static void forgetAnchorPrices() throws ReflectiveOperationException {
        // Reads the private "anchors" map of the AnchorProfileManager singleton by reflection and
        // empties it in place.
        java.lang.reflect.Field known = com.lorvavan.chat.module.account.AnchorProfileManager.class.getDeclaredField("anchors");
        known.setAccessible(true);
        ((java.util.Map<?, ?>) known.get(com.lorvavan.chat.module.account.AnchorProfileManager.getInstance())).clear();
    }

    /**
     * Checks first, then runs up to 500 rounds of a 10 ms sleep plus a main-looper idle, about 5 s
     * in all. It returns quietly when time runs out, so callers assert the condition again
     * afterwards.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A user account (role 1, the seed's start coins), its session and main info stored. */
    public static VCProto.UserInfo signInUser(String openId) throws Exception {
        AtomicReference<VCProto.LoginResponse> login = new AtomicReference<>();
        // The token comes from the id, so "mine-user" logs in with "token-mine-user".
        ApiProvider.requestLogin(null, new LoginRequest(openId, "token-" + openId, 1, null, null), callback(login));
        await(() -> login.get() != null);
        return stored(login.get().userInfo);
    }

    /** An anchor or agent account of the seed. */
    public static VCProto.UserInfo signInAccount(String account, String password) throws Exception {
        AtomicReference<VCProto.LoginResponse> login = new AtomicReference<>();
        ApiProvider.requestUserPwdLogin(null, account, password, callback(login));
        await(() -> login.get() != null);
        return stored(login.get().userInfo);
    }

    /**
     * Saves the login's user before asking for main info, and returns only once the main info
     * reply has arrived.
     */
    private static VCProto.UserInfo stored(VCProto.UserInfo userInfo) throws Exception {
        AccountManager.getInstance().saveUserInfo(userInfo);
        AtomicReference<VCProto.MainInfoResponse> mainInfo = new AtomicReference<>();
        AccountManager.getInstance().fetchMainInfo(callback(mainInfo));
        await(() -> mainInfo.get() != null);
        return userInfo;
    }

    private static <T> ApiCallback<T> callback(AtomicReference<T> result) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value);
            }

            @Override
            public void onFail(String reason) {
                // A failure reply raises an AssertionError from the callback instead of leaving
                // the reference empty.
                throw new AssertionError(reason);
            }
        };
    }
}
