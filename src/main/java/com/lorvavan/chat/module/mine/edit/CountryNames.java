/*
 * Turns a country code into the country's name in the default locale, or returns an empty string
 * for a null or empty code; getName gives the same result.
 */
package com.lorvavan.chat.module.mine.edit;

import android.text.TextUtils;

import java.util.Locale;

/** Country names in the current language from ISO country codes. */
public final class CountryNames {
    private CountryNames() {
    }

    public static String getCountryName(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        // Per Locale.getDisplayCountry, a code with no localized name comes back as the code
        // itself.
        return new Locale("", countryCode).getDisplayCountry();
    }

    public static String getName(String countryCode) {
        return getCountryName(countryCode);
    }
}
