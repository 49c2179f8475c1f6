package com.lorvavan.chat.utility.launch;

import com.lorvavan.chat.prefs.AppPrefs;

/**
 * Called once home is set up: the app has finished starting; the time is kept as the last launch.
 */
public final class AppStarter {

    public static void start() {
        AppPrefs.getInstance().putLong("last_launch_time", System.currentTimeMillis());
    }
}
