/*
 * Exposes account, billing, resource-loading, event-logging and connectivity calls to page
 * JavaScript, forwarding most of them to a GameHost that is held until release(). Each host-backed
 * call checks the host first. After release() clears it, the page's calls stop reaching the owner,
 * except getAccountInfo, which then returns the JSON of a fresh GameParams.
 */
package com.lorvavan.chat.module.game;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.utility.RtlUtils;

import java.util.HashMap;
import java.util.Map;

final class GameAccountBridge implements GameEventListener {
    /**
     * Not final so that release() can clear it; every method that uses it null-checks it first.
     */
    private GameHost host;

    GameAccountBridge(GameHost host) {
        this.host = host;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    @Deprecated
    public final void startGame(String openId, boolean needLogin) {
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    @Deprecated
    public final void startGame(String openId, boolean needLogin, String vcPlayerId, boolean multiplayer) {
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void startGame(String openId, boolean needLogin, String vcPlayerId, boolean multiplayer, String accountInfo) {
    }

    /**
     * The page receives a JSON string, so the GameParams object is serialized with Gson here. A
     * missing host still yields a parseable object rather than null.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getAccountInfo() {
        if (host != null) {
            return new Gson().toJson(host.getAccountInfo());
        } else {
            return new Gson().toJson(new GameParams());
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void injectAccountInfo() {
        if (host != null) {
            host.injectAccountInfo();
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void showBillingPage() {
        if (host != null) {
            host.showBillingPage();
        }
    }

    /**
     * Parses params of the form "key:value;key:value" into a map, so "level:3;mode:solo" logs
     * {level=3, mode=solo}. A segment that does not split into exactly two parts, such as "flag"
     * or "a:b:c", is dropped. A later duplicate key overwrites an earlier one. Null or empty
     * params log the event with an empty map.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void logEvent(String name, String params) {
        Map<String, String> paramMap = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(params)) {
                String[] arr = params.split(";");
                if (arr.length > 0) {
                    for (String str : arr) {
                        String[] pair = str.split(":");
                        if (pair.length == 2) {
                            paramMap.put(pair[0], pair[1]);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // do nothing
        }
        // The event is logged even if parsing threw, with whatever pairs were collected before the
        // failure.
        EventTracker.logEvent(name, paramMap);
    }

    /**
     * Answers from the app-wide context, so it works whether or not a host is attached.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final boolean checkConnectivity() {
        return RtlUtils.isNetworkAvailable(App.getInstance());
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    @Deprecated
    public final void onScrollToTop() {
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void onScrollYChanged(int scrollY) {
    }

    /**
     * The id is passed unchanged to GameHost.loadResource, whose parameter is declared as a url.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void loadResource(String resourcesId) {
        if (host != null) {
            host.loadResource(resourcesId);
        }
    }

    /**
     * Clears the host so that this bridge no longer reaches it once the owner releases its
     * listeners.
     */
    @Override
    public final void release() {
        host = null;
    }
}
