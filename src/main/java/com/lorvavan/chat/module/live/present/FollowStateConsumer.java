/*
 * Shows the fetched follow state on the presenter's view; Boolean.TRUE.equals maps a null value to
 * not following, so a null is never unboxed.
 */
package com.lorvavan.chat.module.live.present;

import io.reactivex.functions.Consumer;

/** Whether the user follows the anchor. */
public final class FollowStateConsumer implements Consumer<Boolean> {
    private final AnchorVideosPresenter presenter;

    public FollowStateConsumer(AnchorVideosPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean following) {
        presenter.view.showFollowState(Boolean.TRUE.equals(following));
    }
}
