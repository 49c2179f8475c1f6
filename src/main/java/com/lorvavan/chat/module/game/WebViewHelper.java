/*
 * Static helpers for the game WebView: they configure settings, clients and JavaScript bridges,
 * build "javascript:" URLs that call page functions with JSON arguments, and download a file
 * through Glide with the result delivered on the main thread. Objects added with
 * addJavascriptInterface become visible to the page only after the next load, so setupWebView has
 * to run before the page is loaded.
 */
package com.lorvavan.chat.module.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.utility.RtlUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleTransformer;

import java.io.File;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.CacheWebView;
import ren.yale.android.cachewebviewlib.WebViewCache;

public final class WebViewHelper {
    @SuppressLint("JavascriptInterface")
    static void setupWebView(WebView webView, Map<String, GameEventListener> jsInterfaces, GameChromeClient webChromeClient, GameWebViewClient webViewClient) {
        // Only a CacheWebView gets the cache strategy and the extra cached extensions json, ico
        // and mp3; a plain WebView skips this block.
        if (webView instanceof CacheWebView) {
            CacheWebView cacheWebView = (CacheWebView) webView;
            cacheWebView.setCacheStrategy(WebViewCache.CacheStrategy.NORMAL);
            cacheWebView.getWebViewCache().getCacheExtensionConfig()
                    .addExtension("json")
                    .addExtension("ico")
                    .addExtension("mp3");
        }
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // The application cache is stored under the app's own cache directory.
        String cacheDirPath = App.getInstance().getCacheDir().getPath();
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.setBackgroundColor(webView.getContext().getResources().getColor(R.color.homeRecycleViewBackground));
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the guard. Turning it
        // off lets game audio and video start without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // A null client argument leaves whatever client the WebView already has.
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        // Remote debugging is turned on only in debug builds. This is a static, process-wide
        // switch that affects every WebView in the app.
        if (RtlUtils.isDebugBuild()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Each map key becomes the global name under which the page calls that bridge object.
        // Because map keys are unique, each name refers to exactly one object.
        if (jsInterfaces != null) {
            for (String key: jsInterfaces.keySet()) {
                webView.addJavascriptInterface(jsInterfaces.get(key), key);
            }
        }
    }

    /**
     * Short, non-daylight display name of the device's default zone, for example "PST" for a
     * Pacific zone.
     */
    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * For funName "onAccount" the result is "javascript:onAccount({...})" with params serialized
     * by Gson; null params become the literal argument null.
     */
    static String buildJsCall(String funName, GameParams params) {
        return String.format("javascript:%s(%s)", funName, new Gson().toJson(params));
    }

    /**
     * Builds a call to the page's getImageFromApp with {"url": ..., "data": ...}. data is the
     * Base64 of the bytes, or an empty string when bytes are null, so the page always gets both
     * keys. Base64.DEFAULT inserts line breaks, which JSONObject escapes inside the string.
     */
    static String buildImageCallScript(byte[] imageBytes, String imageUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", imageUrl);
            if (imageBytes != null) {
                String base64Img = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                jsonObject.put("data", base64Img);
            } else {
                jsonObject.put("data", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.format("javascript:%s(%s)", "getImageFromApp", jsonObject.toString());
    }

    @SuppressLint("CheckResult")
    public static void loadCachedFile(Context context, String url, com.trello.rxlifecycle2.LifecycleTransformer lifecycleProvider, ApiCallback<File> apiCallback) {
        // get() blocks until Glide finishes, which is why the Single subscribes on the io
        // scheduler. Results are observed on the main thread so that the callback can touch views.
        Single<File> flowable = Single.create((SingleOnSubscribe<File>) emitter -> {
            FutureTarget<File> fileFutureTarget = Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            File file = null;
            try {
                file = fileFutureTarget.get();
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
            if (file != null && file.exists()) {
                emitter.onSuccess(file);
            } else {
                emitter.onError(new IllegalStateException("failed to load: " + url));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Applying the lifecycle transformer disposes the subscription at the bound lifecycle
        // event, so the callback is not invoked afterwards. A null transformer throws
        // NullPointerException here, before anything is subscribed.
        flowable = Single.wrap(((SingleTransformer) io.reactivex.internal.functions.ObjectHelper.requireNonNull(lifecycleProvider, "transformer is null")).apply(flowable));

        // Failures reach the callback as throwable.toString(), for example
        // "java.lang.IllegalStateException: failed to load: " followed by the url.
        flowable.subscribe(file -> {
            if (apiCallback != null) {
                apiCallback.onSuccess(file);
            }
        }, throwable -> {
            if (apiCallback != null) {
                apiCallback.onFail(throwable.toString());
            }
        });
    }
}
