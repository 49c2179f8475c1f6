package com.lorvavan.chat.constant;

/** The "action" values of the server's deal (coin payment) service. */
public final class DealActions {
    /** Pay to unlock a paid item. */
    public static final String UNLOCK = "unlock";
}
