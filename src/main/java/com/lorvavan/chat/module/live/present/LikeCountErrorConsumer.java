package com.lorvavan.chat.module.live.present;

import io.reactivex.functions.Consumer;

/** The anchor's account did not load: the like count stays hidden. */
public final class LikeCountErrorConsumer implements Consumer<Throwable> {
    private final AnchorVideosPresenter presenter;

    public LikeCountErrorConsumer(AnchorVideosPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.view.setLoadingVisible(false);
    }
}
