package com.lorvavan.chat.utility;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** The Glide options images load with unless a caller adds its own. */
public final class ImageOptions {

    private ImageOptions() {
    }

    public static RequestOptions defaultOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate();
    }
}
