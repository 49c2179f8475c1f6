/*
 * Takes an account lookup response and shows the charms of its first entry's anchor account as the
 * like count.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

/** The anchor's account: its charm count is the like count shown. */
public final class LikeCountConsumer implements Consumer<VCProto.AccountServiceResponse> {
    private final AnchorVideosPresenter presenter;

    public LikeCountConsumer(AnchorVideosPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(VCProto.AccountServiceResponse response) {
        // Any missing link in the chain, or an empty array, leaves the view untouched; entries
        // after the first are ignored.
        if (response != null && response.accountInfo != null && response.accountInfo.length > 0
                && response.accountInfo[0].anchorAccount != null) {
            presenter.view.showLikeCount(response.accountInfo[0].anchorAccount.charms);
        }
    }
}
