/*
 * Lists the calls the anchor-videos presenter and its consumers make on the screen: loading state,
 * the video list, the like count, the profile, and the follow state and results.
 */
package com.lorvavan.chat.module.live.view;

import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.model.UserProfile;

import java.util.List;

/** The anchor-videos screen as its presenter sees it. */
public interface AnchorVideosView {
    void setLoadingVisible(boolean visible);

    void showVideos(List<AnchorVideoInfo> videos);

    void onFinish();

    void showLikeCount(long count);

    void showProfile(UserProfile userProfile);

    void showFollowState(boolean follow);

    void showFollowResult(boolean result);
}
