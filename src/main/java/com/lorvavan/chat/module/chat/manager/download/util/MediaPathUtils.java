package com.lorvavan.chat.module.chat.manager.download.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Local file names for downloaded chat media.
 */
public final class MediaPathUtils {

    private MediaPathUtils() {
    }

    /**
     * The url's last path segment, or the url's hash when it has none, so the same url always
     * lands in the same file.
     */
    public static String getFileName(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? String.valueOf(url == null ? 0 : url.hashCode()) : name;
    }
}
