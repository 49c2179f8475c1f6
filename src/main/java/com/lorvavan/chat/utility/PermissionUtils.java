package com.lorvavan.chat.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.jily.find.with.R;
import com.lorvavan.chat.module.permission.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

/** Runtime permissions the app asks for, and the handling of the answers. */
public final class PermissionUtils {

    /** Request code of the permission dialog's requests; Home reads its answer. */
    public static final int REQUEST_ALL = 0x100;

    /** Everything the app asks for (video calls, location filters, photos). */
    private static final String[] ALL = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /** What a video call cannot work without. */
    private static final String[] REQUIRED = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};

    public interface DialogCallback {
        void onNegative();

        void onPositive();
    }

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean hasAll(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasAllPermissions(Activity activity) {
        return hasAll(activity, ALL);
    }

    public static boolean hasRequiredPermissions(Activity activity) {
        return hasAll(activity, REQUIRED);
    }

    /**
     * Shows the permission dialog: its rows and its button ask for what is not yet granted (request
     * code 0x100), and the answer goes to the activity.
     */
    public static void requestAll(FragmentActivity activity) {
        PermissionDialog.newInstance().show(activity.getSupportFragmentManager(), "PermissionDialog");
    }

    /** Per permission of the answer: granted or not. */
    public static boolean[] parseResults(String[] permissions, int[] grantResults) {
        boolean[] granted = new boolean[permissions.length];
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            granted[i] = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        return granted;
    }

    /** Tells the callback, if any, whether everything asked for was granted. */
    public static void handleResult(Activity activity, boolean[] granted, DialogCallback callback) {
        if (callback == null) {
            return;
        }
        for (boolean g : granted) {
            if (!g) {
                callback.onNegative();
                return;
            }
        }
        callback.onPositive();
    }

    public static String[] getDeniedPermissions(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * Explains that the denied permissions are needed and offers the app's settings page. Returns
     * true when no dialog could be shown (nothing denied, or the screen is closing), so the caller
     * handles the denial itself.
     */
    public static boolean showPermissionDialog(final AppCompatActivity activity, String[] denied,
                                               final DialogCallback callback) {
        if (denied.length == 0 || activity == null || activity.isFinishing()) {
            return true;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_dialog_desc)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onNegative();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                        callback.onPositive();
                    }
                })
                .show();
        return false;
    }
}
