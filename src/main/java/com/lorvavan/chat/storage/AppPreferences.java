package com.lorvavan.chat.storage;

/** The app's settings store under this package's name; the same store as prefs.AppPrefs. */
public class AppPreferences extends com.lorvavan.chat.prefs.AppPrefs {

    private static AppPreferences instance;

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }
}
