// Stand-in for ren.yale.android.cachewebviewlib.WebViewCache (cachewebviewlib, not served by any
// registry): the cache strategy and the extra file extensions to cache.
package ren.yale.android.cachewebviewlib;

import android.webkit.WebSettings;

public class WebViewCache {
    CacheStrategy strategy = CacheStrategy.NORMAL;
    private final CacheExtensionConfig cacheExtensionConfig = new CacheExtensionConfig();

    public enum CacheStrategy {
        NO_CACHE(WebSettings.LOAD_NO_CACHE),
        NORMAL(WebSettings.LOAD_DEFAULT),
        FORCE(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        final int cacheMode;

        CacheStrategy(int cacheMode) {
            this.cacheMode = cacheMode;
        }
    }

    public CacheExtensionConfig getCacheExtensionConfig() {
        return cacheExtensionConfig;
    }
}
