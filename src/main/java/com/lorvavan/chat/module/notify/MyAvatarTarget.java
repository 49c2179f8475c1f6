/*
 * A Glide target that receives the user's own avatar for the match-success layout. It crops the
 * image to the given dp size, converted to pixels, and writes it into iv_my_avatar. It only
 * updates the views and never posts.
 */
package com.lorvavan.chat.module.notify;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jily.find.with.R;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;

final class MyAvatarTarget extends SimpleTarget {
    final RemoteViews views;
    final int size;

    MyAvatarTarget(ChatNotifier chatNotifier, RemoteViews remoteViews, int size) {
        views = remoteViews;
        this.size = size;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The raw SimpleTarget hands over an Object, so the load must be requested as a bitmap.
        views.setImageViewBitmap(R.id.iv_my_avatar,
                UIHelper.getCroppedBitmap((Bitmap) resource, RtlUtils.dpToPx(size)));
    }
}
