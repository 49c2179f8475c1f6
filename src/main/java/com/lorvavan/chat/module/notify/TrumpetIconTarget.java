/*
 * Receives the icon bitmap for one queued trumpet item. It either fills TrumpetQueueView's views
 * and posts the slide start, or drops the item so the queue moves on.
 */
package com.lorvavan.chat.module.notify;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import co.weldania.core.types.TrumpetInfo;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

final class TrumpetIconTarget extends SimpleTarget {
    final TrumpetQueueView queueView;
    final TrumpetInfo gift;

    TrumpetIconTarget(TrumpetQueueView queueView, TrumpetInfo gift) {
        this.queueView = queueView;
        this.gift = gift;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap or a missing icon view is treated like a failed load: advance removes the
        // head of the queue and shows the next item.
        if (bitmap != null && queueView.binding.ivIcon != null) {
            queueView.binding.ivIcon.setImageBitmap(bitmap);
            // The view stays invisible until the outer animator's first frame shows it. hasPaused
            // is reset so the new item pauses once at its midpoint.
            queueView.setVisibility(View.INVISIBLE);
            queueView.hasPaused = false;
            queueView.binding.tvTitle.setText(gift.title);
            queueView.binding.tvContent.setText(gift.content);
            // The start is posted on the queue handler, so removeCallbacksAndMessages in
            // onDetachedFromWindow cancels it if the view goes away within the delay.
            queueView.queueHandler.postDelayed(new TrumpetSlideStarter(this), 10);
        } else {
            queueView.queueHandler.advance();
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        queueView.queueHandler.advance();
    }
}
