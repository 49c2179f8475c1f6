package com.lorvavan.chat.module.live;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import co.weldania.core.ChatCore;

import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.live.view.FeatureView;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ResponseCallback;

import android.text.TextUtils;

/**
 * Shared state and helpers of the call screens: one main-thread handler, call timing, coin checks,
 * the gift list and the blur image.
 */
public final class LiveConfig {
    /** obtainMethod of a gift only VIP accounts can send. */
    public static final int OBTAIN_VIP_ONLY = 2;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static long callStartTime;

    private LiveConfig() {
    }

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Milliseconds since a SystemClock.elapsedRealtime() mark; 0 for an unset (0) mark. */
    public static long elapsedSince(long mark) {
        return mark <= 0 ? 0 : SystemClock.elapsedRealtime() - mark;
    }

    public static boolean hasEnoughCoins(long amount) {
        return CoinWallet.getCoins() >= amount;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static void postDelayed(Runnable action, long delay) {
        handler.postDelayed(action, delay);
    }

    public static void markCallStart() {
        callStartTime = SystemClock.elapsedRealtime();
    }

    public static boolean isVipOnly(int obtainMethod) {
        return obtainMethod == OBTAIN_VIP_ONLY;
    }

    public static VCProto.VPBProp[] getProps() {
        VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
        return mainInfo == null || mainInfo.vpbProps == null ? new VCProto.VPBProp[0] : mainInfo.vpbProps;
    }

    public static VCProto.VPBProp findProp(String id) {
        for (VCProto.VPBProp prop : getProps()) {
            if (TextUtils.equals(prop.id, id)) {
                return prop;
            }
        }
        return null;
    }

    /** The picture shown instead of the own camera while blur is on: the own avatar. */
    public static String getBlurImageUrl() {
        return getMyAvatarUrl();
    }

    public static String getMyAvatarUrl() {
        return ChatCore.currentUser() == null ? null : ChatCore.currentUser().getAvatarURL();
    }

    public static String getUserAvatar() {
        return getMyAvatarUrl();
    }

    /** The placeholder picture of the match screen while no card is shown: the own avatar. */
    public static String getCoverImage() {
        return getMyAvatarUrl();
    }

    /** Shows the blurred bitmap, or the fallback when the blurred one did not load. */
    public static void applyBlur(ImageView view, Bitmap fallback, Bitmap blurred) {
        view.setImageBitmap(blurred != null ? blurred : fallback);
    }

    /**
     * Hides the first visible feature panel. Returns true when one was hidden; the callback then
     * runs once it is gone. With animate false the panel hides at once.
     */
    public static boolean hideFeatureViews(boolean animate, ResponseCallback callback, View... views) {
        for (View view : views) {
            if (view != null && view.getVisibility() == View.VISIBLE) {
                if (view instanceof FeatureView) {
                    ((FeatureView) view).hidePanel(animate, callback);
                } else {
                    view.setVisibility(View.GONE);
                    if (callback != null) {
                        callback.onResponse(Boolean.TRUE);
                    }
                }
                return true;
            }
        }
        return false;
    }
}
