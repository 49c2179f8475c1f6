/*
 * A swipe-to-refresh container that also holds the WebView it wraps. On each touch down it sends
 * the page a getScrollY() script, then lets SwipeRefreshLayout decide interception as usual. The
 * callback does nothing with the page's answer, so interception does not depend on it.
 */
package com.lorvavan.chat.module.game;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class WebViewSwipeRefreshLayout extends SwipeRefreshLayout {
    private WebView webView;

    public WebViewSwipeRefreshLayout(Context context) {
        super(context);
    }

    public WebViewSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int actionCode;
        if (ev == null) {
            // A null event is mapped to -1, so it never matches ACTION_DOWN and sends no script.
            actionCode = -1;
        } else {
            actionCode = ev.getAction();
        }
        if (actionCode == MotionEvent.ACTION_DOWN && webView != null) {
            webView.evaluateJavascript("javascript:getScrollY()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void superInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Set by GameActivity after setupWebView; until then, touches send no script.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
