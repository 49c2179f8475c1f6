/*
 * Receives the fetched anchor user, converts it to a UserProfile stored on the presenter, then
 * shows it; getTargetJid falls back to this profile's jid when no jid was set.
 */
package com.lorvavan.chat.module.live.present;

import co.weldania.core.dao.User;

import com.lorvavan.chat.model.UserProfile;

import io.reactivex.functions.Consumer;

/** The anchor's profile, fetched when none was passed in. */
public final class AnchorProfileConsumer implements Consumer<User> {
    private final AnchorVideosPresenter presenter;

    public AnchorProfileConsumer(AnchorVideosPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(User user) {
        presenter.userProfile = UserProfile.convert(user);
        presenter.view.showProfile(presenter.userProfile);
    }
}
