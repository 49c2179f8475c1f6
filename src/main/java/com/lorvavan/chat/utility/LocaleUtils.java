package com.lorvavan.chat.utility;

import com.lorvavan.chat.App;

import java.util.Locale;

/** The locale the app shows its texts in. */
public final class LocaleUtils {

    private static final LocaleUtils INSTANCE = new LocaleUtils();

    public static LocaleUtils getInstance() {
        return INSTANCE;
    }

    /** The locale of the app's resources. */
    public Locale getLocale() {
        return App.getInstance().getResources().getConfiguration().locale;
    }

    /** The device's current default locale. */
    public Locale getCurrentLocale() {
        return Locale.getDefault();
    }
}
