package com.lorvavan.chat.module.config;

import com.lorvavan.chat.prefs.AppPrefs;

/** Switches of the app that the server sets at login. */
public final class AppConfig {

    private AppConfig() {
    }

    /** The featured anchors page belongs to the new discover tabs the server turns on ("jilyTab"). */
    public static boolean isFeaturedEnabled() {
        return AppPrefs.getInstance().getBoolean("is_test_mode_new");
    }
}
