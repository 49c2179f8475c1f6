package com.lorvavan.chat.module.account;

/** The account manager under the name the settings screens use (getInstance() is AccountManager's). */
public final class UserAccountManager extends AccountManager {
    private UserAccountManager() {
    }
}
