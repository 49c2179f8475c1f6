/*
 * Completion side of a follow or unfollow request: tells the presenter's view the result
 * succeeded, since there is no value to check.
 */
package com.lorvavan.chat.module.live.present;

import io.reactivex.functions.Action;

/** The follow or unfollow went through. */
public final class FollowResultAction implements Action {
    private final AnchorVideosPresenter presenter;

    public FollowResultAction(AnchorVideosPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.view.showFollowResult(true);
    }
}
