package com.lorvavan.chat.module.account;

import com.lorvavan.chat.protocol.nano.VCProto;

/** The coins and VIP state of the signed-in account (its AccountInfo from the main info). */
public final class CoinWallet {

    private static final CoinWallet INSTANCE = new CoinWallet();

    private CoinWallet() {
    }

    public static CoinWallet getInstance() {
        return INSTANCE;
    }

    public static CoinWallet init() {
        return INSTANCE;
    }

    /** The signed-in account, or null before the main info has come. */
    public static VCProto.AccountInfo getUserAccount() {
        return AccountManager.getInstance().getAccountInfo();
    }

    public static VCProto.AccountInfo getAccountInfo() {
        return getUserAccount();
    }

    public static VCProto.AccountInfo currentAccount() {
        return getUserAccount();
    }

    public static long getCoins(VCProto.AccountInfo account) {
        return account == null || account.userAccount == null ? 0L : account.userAccount.coins;
    }

    /** The coins of the signed-in account. */
    public static long getCoins() {
        return getCoins(getUserAccount());
    }

    public static boolean isVip() {
        VCProto.AccountInfo account = getUserAccount();
        return account != null && account.userAccount != null && account.userAccount.isVip;
    }

    public boolean hasSubscription() {
        VCProto.AccountInfo account = getUserAccount();
        return account != null && account.userAccount != null && account.userAccount.subscribed;
    }

    public VCProto.UserInfo getCurrentUser() {
        return AccountManager.getInstance().getUserInfo();
    }

    /** What one chat message costs, from the main info. */
    public int getCoinPrice() {
        VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
        return mainInfo == null ? 0 : mainInfo.messagePrice;
    }

    /** Whether the account can pay for one chat message. */
    public boolean hasEnoughCoins() {
        return getCoins(getUserAccount()) >= getCoinPrice();
    }
}
