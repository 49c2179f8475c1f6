package com.lorvavan.chat.utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Ages from birthdays and times as text. */
public final class AgeUtils {

    /** Hour and minute, as a chat list shows the time of the last message. */
    public static final String TIME_FORMAT = "HH:mm";

    private AgeUtils() {
    }

    /** Whole years from the birthday to now (both epoch millis); 0 without a birthday. */
    public static int calculateAge(long now, long birthday) {
        if (birthday <= 0 || now <= birthday) {
            return 0;
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return Math.max(age, 0);
    }

    /** The age at the server's time, or at the device's time while the server's is not known. */
    public static int getAge(long serverTime, long birthday) {
        return calculateAge(serverTime > 0 ? serverTime : System.currentTimeMillis(), birthday);
    }

    public static String formatTime(long time, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }
}
