package com.lorvavan.chat.ui.widgets.like;

/**
 * Hears a LikeButton turned on (like) or off (unlike) by a tap.
 */
public interface LikeButtonListener {
    void onLike(LikeButton likeButton);

    void onUnlike(LikeButton likeButton);
}
