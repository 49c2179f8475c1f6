/*
 * Plain holder for a game's title, account parameters and page address.
 */
package com.lorvavan.chat.module.game;

public final class GameInfo {
    public String title;
    public GameParams account;
    public String url;
}
