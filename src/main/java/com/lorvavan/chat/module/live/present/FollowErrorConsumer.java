/*
 * Error side of a follow or unfollow request: any throwable is reported to the presenter's view as
 * a failed result, without being inspected.
 */
package com.lorvavan.chat.module.live.present;

import io.reactivex.functions.Consumer;

/** The follow or unfollow failed. */
public final class FollowErrorConsumer implements Consumer<Throwable> {
    private final AnchorVideosPresenter presenter;

    public FollowErrorConsumer(AnchorVideosPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.view.showFollowResult(false);
    }
}
