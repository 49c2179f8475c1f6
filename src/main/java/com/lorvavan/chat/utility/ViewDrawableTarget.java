/*
 * A Glide target that sets each image it finishes loading as the background of the wrapped view.
 * No size is given, so the image is requested at its original size.
 */
package com.lorvavan.chat.utility;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/** Shows a loaded image as the background of any view. */
public class ViewDrawableTarget extends SimpleTarget<Drawable> {

    private final View view;

    public ViewDrawableTarget(View view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        view.setBackground(resource);
    }
}
