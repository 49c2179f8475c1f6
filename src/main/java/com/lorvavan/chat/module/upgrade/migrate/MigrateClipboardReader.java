package com.lorvavan.chat.module.upgrade.migrate;

import android.content.ClipboardManager;
import android.content.Context;

/** Reaches the clipboard an account migration code is passed through. */
public final class MigrateClipboardReader {

    public final ClipboardManager clipboardManager;

    public MigrateClipboardReader(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
