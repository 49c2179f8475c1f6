/*
 * Operations that the account bridge forwards from page JavaScript to its owner.
 */
package com.lorvavan.chat.module.game;

interface GameHost {
    void showBillingPage();

    GameParams getAccountInfo();

    void injectAccountInfo();

    void loadResource(String url);
}
