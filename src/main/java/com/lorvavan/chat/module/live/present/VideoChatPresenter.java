/*
 * Binds the billing logic of BaseLivePresenter to a VideoChatFragment and adds a Glide target that
 * gathers several album bitmaps and hands them over in one batch.
 */
package com.lorvavan.chat.module.live.present;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvavan.chat.module.live.fragment.VideoChatFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

/** The presenter of the user's side of a call. */
public class VideoChatPresenter extends BaseLivePresenter {

    public VideoChatPresenter(Activity activity, VideoChatFragment fragment) {
        super(activity, fragment);
    }

    /**
     * Collects one album photo of the waiting slideshow. When the last of the shared count has
     * loaded (or failed), the collected bitmaps go to the consumer.
     */
    public static class AlbumBitmapTarget extends SimpleTarget<Bitmap> {
        private final VideoChatPresenter presenter;
        /**
         * This one-element array is shared by every target of a batch, so each decrement is seen
         * by all of them; it must start at the number of targets.
         */
        private final int[] remaining;
        private final Consumer<List> consumer;
        private final List results;
        private final String url;

        public AlbumBitmapTarget(VideoChatPresenter presenter, int[] remaining, Consumer<List> consumer,
                                 List results, String url) {
            this.presenter = presenter;
            this.remaining = remaining;
            this.consumer = consumer;
            this.results = results;
            this.url = url;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            results.add(resource);
            countDown();
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            countDown();
        }

        private void countDown() {
            // Example: with remaining {3}, two photos load and one fails; the third callback
            // brings the count to 0 and the consumer gets a list of two bitmaps. Only exactly zero
            // triggers delivery, so it happens once per batch.
            remaining[0]--;
            if (remaining[0] == 0) {
                // An exception from the consumer is swallowed so it cannot escape the Glide
                // callback.
                try {
                    consumer.accept(results);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
