package com.lorvavan.chat.module.live;

/** Whether the own video is sent blurred during the current call. */
public final class LiveBlurHelper {
    private static boolean blurred;

    private LiveBlurHelper() {
    }

    public static void setBlurred(boolean value) {
        blurred = value;
    }

    /** Forgets the blur of the last call, so the preview is built afresh. */
    public static void reset() {
        blurred = false;
    }
}
