package com.lorvavan.chat.storage;

/** The app's settings store under this package's name; the same store as prefs.AppPrefs. */
public class AppPrefs extends com.lorvavan.chat.prefs.AppPrefs {

    private static AppPrefs instance;

    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }
}
