/*
 * Hands every request to Glide with the shared default options, either into an ImageView or, as a
 * bitmap, into a target. The shape variants add a circle crop or a blur transformation.
 */
package com.lorvavan.chat.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lorvavan.chat.support.glide.transform.BlurTransformation;

/** Loads images from URLs into views and targets through Glide. */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static RequestOptions defaultOptions() {
        return ImageOptions.defaultOptions();
    }

    /** A null url clears the view. */
    public static void loadImage(ImageView view, String url) {
        load(view, url, defaultOptions());
    }

    public static void load(ImageView view, String url) {
        load(view, url, defaultOptions());
    }

    public static void displayImage(ImageView view, String url) {
        load(view, url, defaultOptions());
    }

    /**
     * Glide binds the request to the view's context, and loading into the view replaces any
     * earlier request for that view.
     */
    public static void load(ImageView view, String url, RequestOptions options) {
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    public static void loadAvatar(ImageView view, String url) {
        // Each defaultOptions call builds new options, so adding the circle crop here leaves other
        // loads untouched.
        load(view, url, defaultOptions().circleCrop());
    }

    /**
     * The decoded bitmap goes to the target, not a view; the context's lifecycle decides when
     * Glide drops the request.
     */
    public static void loadBitmap(Context context, String url, Target<Bitmap> target) {
        Glide.with(context).asBitmap().load(url).apply(defaultOptions()).into(target);
    }

    /**
     * The radius goes unchanged to BlurTransformation, which runs on the decoded bitmap before the
     * target receives it.
     */
    public static void loadBlurBitmap(Context context, String url, int radius, Target<Bitmap> target) {
        Glide.with(context).asBitmap().load(url)
                .apply(defaultOptions().transform(new BlurTransformation(radius))).into(target);
    }
}
