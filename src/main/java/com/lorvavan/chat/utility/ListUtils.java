/*
 * Null-tolerant emptiness checks for collections and arrays, and one call that puts plain text on
 * the system clipboard.
 */
package com.lorvavan.chat.utility;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** List and clipboard helpers. */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }

    /**
     * The substitute is the shared immutable empty list, so callers must not add to it.
     */
    public static <T> List<T> emptyIfNull(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    /**
     * The text replaces whatever the clipboard held; the label is stored as the clip's
     * description.
     */
    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
