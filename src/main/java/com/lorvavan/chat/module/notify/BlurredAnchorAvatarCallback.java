/*
 * Handles the like-me match layout the same way as the unblurred callback. When the anchor avatar
 * arrives, it is blurred unless the user is a signed-in VIP. It is then set into the RemoteViews,
 * and the custom notification is posted with the stored intents and map.
 */
package com.lorvavan.chat.module.notify;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.jily.find.with.R;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.utility.ResponseListener;
import com.lorvavan.chat.utility.UIHelper;

import java.util.Map;

final class BlurredAnchorAvatarCallback implements ResponseListener {
    final RemoteViews views;
    final PendingIntent contentIntent;
    final PendingIntent deleteIntent;
    final boolean silent;
    final Map map;

    BlurredAnchorAvatarCallback(ChatNotifier chatNotifier, RemoteViews remoteViews,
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
        Bitmap avatarBitmap = (Bitmap) object;
        // A missing account counts as non-VIP, so signed-out users also see the blurred image. VIP
        // status is read when the avatar arrives, not when the message came.
        if (AccountManager.getInstance().account == null
                || !CoinWallet.getInstance().isVip()) {
            avatarBitmap = UIHelper.getBlurBitmap(avatarBitmap);
        }
        views.setImageViewBitmap(R.id.iv_anchor_avatar, avatarBitmap);
        ChatNotifier.showCustomNotification(contentIntent, deleteIntent, views, silent, map);
    }
}
