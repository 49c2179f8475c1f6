// Stand-in for ren.yale.android.cachewebviewlib.config.CacheExtensionConfig (cachewebviewlib, not
// served by any registry): the file extensions that are cached besides the default ones.
package ren.yale.android.cachewebviewlib;

import java.util.LinkedHashSet;
import java.util.Set;

public class CacheExtensionConfig {
    private final Set<String> extensions = new LinkedHashSet<>();

    public CacheExtensionConfig addExtension(String extension) {
        extensions.add(extension.toLowerCase());
        return this;
    }

    public boolean isCacheable(String extension) {
        return extension != null && extensions.contains(extension.toLowerCase());
    }
}
