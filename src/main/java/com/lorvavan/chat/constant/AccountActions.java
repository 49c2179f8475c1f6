package com.lorvavan.chat.constant;

/** The account service actions, under this package's name (see constants.AccountActions). */
public final class AccountActions extends com.lorvavan.chat.constants.AccountActions {
}
