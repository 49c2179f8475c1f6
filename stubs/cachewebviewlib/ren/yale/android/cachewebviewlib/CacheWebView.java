// Stand-in for ren.yale.android.cachewebviewlib.CacheWebView (cachewebviewlib, not served by any
// registry): a plain WebView whose cache strategy sets the WebView's own cache mode.
package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CacheWebView extends WebView {
    private final WebViewCache webViewCache = new WebViewCache();

    public CacheWebView(Context context) {
        super(context);
    }

    public CacheWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCacheStrategy(WebViewCache.CacheStrategy strategy) {
        webViewCache.strategy = strategy;
        getSettings().setCacheMode(strategy.cacheMode);
    }

    public WebViewCache getWebViewCache() {
        return webViewCache;
    }
}
