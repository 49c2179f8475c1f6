/*
 * Keeps http and https navigation inside the game WebView and hands other schemes to an activity
 * through an ACTION_VIEW intent. Page completion and load errors are reported to an optional
 * PageListener. Both shouldOverrideUrlLoading overloads, the request-based one for newer platforms
 * and the string one for older ones, go through handleUrlLoading.
 */
package com.lorvavan.chat.module.game;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvavan.chat.utility.UIHelper;

final class GameWebViewClient extends WebViewClient {
    /**
     * Null when the no-argument constructor is used; page events are then not reported.
     */
    PageListener pageListener;

    GameWebViewClient() { }

    GameWebViewClient(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final WebResourceRequest request) {
        String loadUrl = request.getUrl().toString();
        return handleUrlLoading(view, loadUrl);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrlLoading(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    /**
     * The listener is told only after the default handling has run.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (pageListener != null) {
            pageListener.onPageLoaded(url);
        }
    }

    public interface PageListener {
        void onPageLoaded(String url);

        void onPageLoadError(WebResourceError error);
    }

    /**
     * Returns true when the URL was handled here. Web URLs are loaded into the same view
     * explicitly. Any other scheme is opened from the view's activity. It returns false, letting
     * the WebView proceed itself, when the URL is null, no activity is found, or starting the
     * intent throws (for example, when no app handles the scheme).
     */
    private static boolean handleUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Starts the handler in a new task and does not relaunch it if it is already on
                // top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Activity activity = UIHelper.getActivityFromView(view);
                if (activity == null) {
                    return false;
                }
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * The request-based callback reports errors for any resource, not only the main page, and each
     * error goes to the listener.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (pageListener != null) {
            pageListener.onPageLoadError(error);
        }
    }
}
