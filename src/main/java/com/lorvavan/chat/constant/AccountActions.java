package com.lorvavan.chat.constant;

/** The "action" values of the server's account service. */
public final class AccountActions {
    /** The account info (id, gifts, anchor account) of the jids in "targetJid". */
    public static final String GET_ACCOUNT_INFO = "get_account_info";
    /** The relation of the signed-in user to the jids in "targetJid". */
    public static final String QUERY_TARGET = "query_target";
}
