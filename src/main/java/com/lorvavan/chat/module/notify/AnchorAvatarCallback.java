/*
 * Receives the loaded anchor avatar for a match-success notification and writes it into the shared
 * RemoteViews. It then posts the custom notification with the stored intents, silence flag and
 * caller map, so the post waits until the avatar load answers.
 */
package com.lorvavan.chat.module.notify;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.jily.find.with.R;
import com.lorvavan.chat.utility.ResponseListener;

import java.util.Map;

final class AnchorAvatarCallback implements ResponseListener {
    final RemoteViews views;
    final PendingIntent contentIntent;
    final PendingIntent deleteIntent;
    final boolean silent;
    final Map map;

    AnchorAvatarCallback(ChatNotifier chatNotifier, RemoteViews remoteViews,
                                 PendingIntent contentIntent, PendingIntent deleteIntent,
                                 boolean silent, Map map) {
        views = remoteViews;
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
        this.silent = silent;
        this.map = map;
    }

    @Override
    public void onResponse(Object object) {
        // The result is cast without a check, so the loader must hand over a Bitmap or null.
        Bitmap avatarBitmap = (Bitmap) object;
        views.setImageViewBitmap(R.id.iv_anchor_avatar, avatarBitmap);
        ChatNotifier.showCustomNotification(contentIntent, deleteIntent, views, silent, map);
    }
}
