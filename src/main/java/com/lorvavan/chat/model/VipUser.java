package com.lorvavan.chat.model;

import co.weldania.core.dao.User;

/** A chat user with the VIP flag and the coins left, as the follow list shows them. */
public final class VipUser {
    private final User user;
    private final boolean vip;
    private final long retainCoins;

    public VipUser(User user, boolean vip, long retainCoins) {
        this.user = user;
        this.vip = vip;
        this.retainCoins = retainCoins;
    }

    public User getUser() {
        return user;
    }

    public boolean isVip() {
        return vip;
    }

    /** Negative when unknown. */
    public long getRetainCoins() {
        return retainCoins;
    }
}
