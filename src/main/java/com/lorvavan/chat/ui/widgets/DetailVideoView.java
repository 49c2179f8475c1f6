/*
 * Lays out one square cover per video in a horizontal row, with images loaded through ImageLoader,
 * and reports a tap with the video's index. setData rebuilds the row on each call.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.utility.ImageLoader;

import java.util.List;

/** The videos section of an anchor's profile: one cover per video, a tap opens it. */
public class DetailVideoView extends LinearLayout {
    private AdapterView.OnItemClickListener itemClickListener;

    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<AnchorVideoInfo> videos) {
        removeAllViews();
        // 96 dp squares: 288 px at density 3.
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        // videos must not be null; an empty list leaves the row empty.
        for (int i = 0; i < videos.size(); i++) {
            ImageView cover = new ImageView(getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(cover, videos.get(i).coverUrl);
            final int position = i;
            cover.setOnClickListener(v -> {
                // The listener is read at tap time, so one set after setData still gets the taps.
                if (itemClickListener != null) {
                    // The parent argument is null, and the index is passed as both position and
                    // id, so a listener gets nothing from the parent argument.
                    itemClickListener.onItemClick(null, v, position, position);
                }
            });
            addView(cover, new ViewGroup.LayoutParams(size, size));
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
