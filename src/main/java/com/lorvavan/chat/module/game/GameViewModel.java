/*
 * Holds the game screen's state as LiveData: url, title, name and a GameParams. The ViewModel
 * keeps it across configuration changes. The constructor gives each an empty value, so gameInfo
 * starts non-null and the strings start empty.
 */
package com.lorvavan.chat.module.game;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class GameViewModel extends ViewModel {
    public MutableLiveData<String> gameUrl = new MutableLiveData<>();
    public MutableLiveData<GameParams> gameInfo = new MutableLiveData<>();
    public MutableLiveData<String> gameTitle = new MutableLiveData<>();
    public MutableLiveData<String> gameName = new MutableLiveData<>();

    public GameViewModel() {
        gameInfo.setValue(new GameParams());
        gameUrl.setValue("");
        gameTitle.setValue("");
        gameName.setValue("");
    }
}
