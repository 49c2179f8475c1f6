package com.lorvavan.chat.module.upgrade;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorvavan.chat.prefs.AppPrefs;

/**
 * Started by home: notes when the installed version differs from the one last run, i.e. the app
 * was upgraded, and keeps the new version as the last one run.
 */
public class UpgradeIntentService extends IntentService {

    public UpgradeIntentService() {
        super("UpgradeIntentService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, UpgradeIntentService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            int lastVersion = AppPrefs.getInstance().getInt("last_version_code");
            if (lastVersion != info.versionCode) {
                AppPrefs.getInstance().putInt("last_version_code", info.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
        }
    }
}
