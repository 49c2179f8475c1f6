/*
 * Decides when to show the one-time rating prompt, and shows it. show() records the calling screen
 * in a weak reference. Unless the prompt was already shown, rating is disabled or the server's
 * plan is 2, it shows the prompt when times is at least 2. Under plan 2, a RatingObserver fed with
 * ticks reads that same reference and firstEnterHomeTime, and shows the prompt once enough time
 * has passed. showDialog sets rateShowed and the stored pref before showing, so both paths
 * together show it at most once per manager.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.jily.find.with.R;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The "rate us" prompt, shown once ever (pref rate_showed). Plan 2 shows it once the first home
 * entry is delayTime seconds old; otherwise show() shows it from the second time it is asked.
 */
public class RatingManager {

    /**
     * INSTANCE is created when Holder is first used, which gives one shared manager.
     */
    public static final class Holder {
        public static final RatingManager INSTANCE = new RatingManager();
    }

    public boolean rateShowed;
    public boolean ratingDisabled;
    /**
     * In milliseconds, because RatingObserver compares it with System.currentTimeMillis.
     */
    public long firstEnterHomeTime;
    public Disposable disposable;
    /**
     * Weak so that a closed screen can be collected. RatingObserver then gets null from it and
     * keeps waiting.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Null when the account has no main info yet. show() then treats the plan as not 2.
     */
    public static VCProto.RatingInfo getRatingInfo() {
        VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
        return mainInfo == null ? null : mainInfo.ratingInfo;
    }

    public void show(Activity activity, int times, String source) {
        // Stored before the checks, so even a call that shows nothing updates the screen
        // RatingObserver will use.
        activityRef = new WeakReference<>(activity);
        if (rateShowed || ratingDisabled) {
            return;
        }
        VCProto.RatingInfo info = getRatingInfo();
        if (info != null && info.plan == 2) {
            return;
        }
        // For example, times 1 shows nothing, and times 2 or more shows the prompt.
        if (times >= 2) {
            showDialog(activity, source);
        }
    }

    final void showDialog(final Activity activity, final String source) {
        if (activity == null || activity.isFinishing() || rateShowed) {
            return;
        }
        // Set before the dialog is built, so any later call returns at the check above. The pref
        // keeps the flag in storage.
        rateShowed = true;
        AppPrefs.getInstance().putBoolean("rate_showed", true);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rating_title)
                .setPositiveButton(R.string.rate_us, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        UIHelper.goToGpPlayStore(activity, Uri.parse("market://details?id=com.jily.find.with"));
                    }
                })
                .setNegativeButton(R.string.rating_later, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Tells DialogManager which prompt closed; for example, source home gives
                // rating_home. This runs for both buttons and for back.
                DialogManager.getInstance().notifyDismiss("rating_" + source);
            }
        });
        dialog.show();
    }

    /**
     * Ticks every second; once delayTime seconds have passed since the first home entry, shows
     * the prompt on the last screen that asked for it and stops.
     */
    public static final class RatingObserver extends DisposableObserver<Long> {
        final RatingManager manager;
        final VCProto.RatingInfo info;

        public RatingObserver(RatingManager manager, VCProto.RatingInfo info) {
            this.manager = manager;
            this.info = info;
        }

        @Override
        public void onNext(Long tick) {
            Activity activity = manager.activityRef == null ? null : manager.activityRef.get();
            // delayTime is in seconds, so delayTime 30 needs 30000 ms since firstEnterHomeTime.
            // Without a live activity the tick is skipped.
            if (activity != null && System.currentTimeMillis() - manager.firstEnterHomeTime >= info.delayTime * 1000L) {
                manager.showDialog(activity, "home");
                // Stops further ticks after the first tick that passes the check.
                dispose();
            }
        }

        /**
         * Errors are dropped, so a failed tick source ends without showing the prompt.
         */
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
