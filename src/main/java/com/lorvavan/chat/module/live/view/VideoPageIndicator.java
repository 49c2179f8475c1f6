package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

import me.relex.circleindicator.CircleIndicator;

/** The dots under the anchor-videos pager, one per video, the current one highlighted. */
public class VideoPageIndicator extends CircleIndicator {

    public VideoPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
    }

    /** The pager now has count pages and shows current. */
    public void setIndicatorSize(int count, int current) {
        setCurrentPosition(Math.min(current, count - 1));
    }
}
