package com.lorvavan.chat.module.match;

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
import com.lorvavan.chat.module.login.LoginRequest;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Signs in against the server replacement and opens home, as the login leaves it. */
public final class BrowseFixture {
    private BrowseFixture() {
    }

    /** Runs the main looper (clock included) until the condition holds, while the server answers. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** A user signs in (channel 1 with an open id) or an anchor with account and password. */
    public static void signIn(String account, String password) throws InterruptedException {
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
    }

    public static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(App.getInstance(), HomeActivity.class)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The first view of this type in the window, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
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
