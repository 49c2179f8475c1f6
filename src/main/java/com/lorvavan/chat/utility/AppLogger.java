/*
 * Writes every message under one tag through android.util.Log, at info, warn or error level.
 */
package com.lorvavan.chat.utility;

import android.util.Log;

/** The app's log. */
public final class AppLogger {

    /**
     * Filter the system log by this tag to see the app's messages.
     */
    private static final String TAG = "VideoChat";

    private AppLogger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /**
     * The message is the throwable's string form (its class and message), or "null" for a null
     * throwable.
     */
    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }

    /**
     * Logged at warn level with the stack trace and no message of its own.
     */
    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }
}
