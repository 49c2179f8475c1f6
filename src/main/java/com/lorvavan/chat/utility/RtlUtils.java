/*
 * Static lookups of device facts: layout direction, dp-to-pixel conversion, screen size,
 * connectivity, debuggability, installed packages, channel, locale, country and device ids.
 * Several methods are aliases that forward to one implementation. The versions without a context
 * read the application instance.
 */
package com.lorvavan.chat.utility;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lorvavan.chat.App;

import java.util.Locale;

/** Device, locale, layout-direction and network facts. */
public final class RtlUtils {

    /** The distribution channel this build is published on. */
    private static final String CHANNEL = "B1";

    private RtlUtils() {
    }

    /**
     * Follows the default locale, not the configuration of the app's resources.
     */
    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * The application's display metrics, taken at each call.
     */
    private static DisplayMetrics metrics() {
        return App.getInstance().getResources().getDisplayMetrics();
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int dpToPx(int dp) {
        // Rounded to the nearest pixel: 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * metrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /**
     * The width in the orientation the display has at the time of the call.
     */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkUnavailable(Context context) {
        return !isNetworkAvailable(context);
    }

    public static boolean isDebugBuild() {
        // Read from the installed application's debuggable flag.
        return (App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebugBuild();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only whether the package exists is needed, so no extra info flags are requested.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getChannel(Context context) {
        // The same constant is returned for every context.
        return CHANNEL;
    }

    /** The locale as "language_COUNTRY", also the push topic of the user's language. */
    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    /** The SIM's country, else the locale's, upper case. */
    public static String getCountryCode() {
        TelephonyManager tm = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country is a two-letter ISO code, empty when the device has no SIM.
        String country = tm == null ? null : tm.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            // The locale's country can be empty too, and the result is then an empty string.
            country = getDefaultCountryCode();
        }
        // Upper-casing under Locale.US avoids locale-specific case rules such as the Turkish
        // dotted i.
        return country.toUpperCase(Locale.US);
    }

    public static String getDefaultCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** No advertising-id service runs in this build, so there is no id to report. */
    public static String getGoogleAdId(Context context) {
        return "";
    }

    /** The screen as "width x height" in pixels. */
    public static String getUserDimen(Context context) {
        // Pixels in the current orientation, so width and height swap when the device rotates.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }
}
