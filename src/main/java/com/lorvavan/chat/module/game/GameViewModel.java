package com.lorvavan.chat.module.game;

import android.arch.lifecycle.l;
import android.arch.lifecycle.q;

public class GameViewModel extends q {
    public l<String> gameUrl = new l<>();
    public l<GameParams> gameInfo = new l<>();
    public l<String> gameTitle = new l<>();
    public l<String> gameName = new l<>();

    public GameViewModel() {
        gameInfo.b(new GameParams());
        gameUrl.b("");
        gameTitle.b("");
        gameName.b("");
    }
}
