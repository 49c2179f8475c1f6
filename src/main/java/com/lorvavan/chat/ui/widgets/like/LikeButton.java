package com.lorvavan.chat.ui.widgets.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * A toggle showing the liked state as its selected state. A tap flips it and tells the listener;
 * setLiked only changes the state.
 */
public class LikeButton extends ImageView implements View.OnClickListener {
    private boolean liked;
    private LikeButtonListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnLikeListener(LikeButtonListener listener) {
        this.listener = listener;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setSelected(liked);
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        setLiked(!liked);
        if (listener != null) {
            if (liked) {
                listener.onLike(this);
            } else {
                listener.onUnlike(this);
            }
        }
    }
}
