/*
 * Maps a country code to a drawable id by looking up the resource named flag_ plus the lower-cased
 * code, and falls back to flag_default for an empty code or when no such drawable exists.
 * getFlagRes and getFlagResId return the same result.
 */
package com.lorvavan.chat.module.mine.edit;

import android.text.TextUtils;

import com.jily.find.with.R;
import com.lorvavan.chat.App;

/** The flag drawable of an ISO country code: drawable flag_<code>, or flag_default without one. */
public final class CountryFlags {
    private CountryFlags() {
    }

    public static int getFlag(String countryCode) {
        int id = 0;
        if (!TextUtils.isEmpty(countryCode)) {
            App app = App.getInstance();
            // Lower-casing with Locale.ROOT makes "US" look up flag_us under any default locale;
            // getIdentifier returns 0 when no resource matches.
            id = app.getResources().getIdentifier("flag_" + countryCode.toLowerCase(java.util.Locale.ROOT),
                    "drawable", app.getPackageName());
        }
        return id != 0 ? id : R.drawable.flag_default;
    }

    public static int getFlagRes(String countryCode) {
        return getFlag(countryCode);
    }

    public static int getFlagResId(String countryCode) {
        return getFlag(countryCode);
    }
}
