package com.lorvavan.chat.support.mvvm.bindingadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jily.find.with.R;

/** Image loading for chat pictures, videos and avatars (Glide). */
public class ImageBindingAdapter {

    public static int getPlaceholderResource() {
        return R.drawable.chat_image_placeholder;
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url)
                .apply(new RequestOptions().placeholder(getPlaceholderResource()).centerCrop())
                .into(view);
    }

    /** Chat media: cropped with rounded corners; the bubble side is given by the item layout. */
    public static void loadImage(ImageView view, String url, boolean atLeft) {
        int radius = Math.round(8 * view.getResources().getDisplayMetrics().density);
        Glide.with(view).load(url)
                .apply(new RequestOptions().placeholder(getPlaceholderResource())
                        .transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(view);
    }

    /** A local file's thumbnail, shown while the sent message uploads. */
    public static void loadThumbnail(ImageView view, String path) {
        Glide.with(view).load(path)
                .apply(new RequestOptions().placeholder(getPlaceholderResource()).centerCrop())
                .thumbnail(0.25f)
                .into(view);
    }
}
