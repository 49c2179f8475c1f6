/*
 * Dialog offering share targets; tapping one sends a PNG image to the chosen app with an
 * ACTION_SEND intent. onCreateView logs the show event and binds a ShareListener. Its onShare
 * checks the storage permission and maps the tapped view's tag to a package and a label. It then
 * either reuses the image cached as share_img.png in the external cache directory, or first writes
 * the share drawable there through an Observable handed to RxUtils.execute. An app that is not
 * installed gets a toast instead, and onShareCancel just dismisses.
 */
package com.lorvavan.chat.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.DialogShareBinding;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;

import java.io.File;
import java.io.FileOutputStream;

public final class ShareDialog extends BaseDialog {

    /**
     * Handlers wired into the dialog_share binding; each one receives the view that was tapped.
     */
    public interface ShareListener {
        void onShare(View view);

        void onShareCancel(View view);
    }

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected final View onCreateView(ViewGroup parent) {
        EventTracker.logEvent("event_me_share_show");
        final DialogShareBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_share, parent, false);
        binding.setListener(new ShareListener() {

            @Override
            public final void onShare(View view) {
                // Without write access, the permission is requested (only from an Activity, with
                // request code 1) and this tap ends there, so the user has to tap again once
                // access is granted.
                if (!PermissionUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    if (context instanceof Activity) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                    return;
                }
                String[] shareAppsPackages = view.getResources().getStringArray(R.array.share_apps);
                String[] shareAppsLabels = view.getResources().getStringArray(R.array.share_app_names);
                // The view's tag must be a numeric string. It indexes both share_apps and
                // share_app_names, so the two arrays must list apps in the same order; for
                // example, tag "2" picks the third package and its label.
                int shareIndex = Integer.parseInt((String) view.getTag());
                final String shareAppPackage = shareAppsPackages[shareIndex];
                String shareAppLabel = shareAppsLabels[shareIndex];
                EventTracker.logShareApp(shareAppLabel);
                // The share is logged before this check, so taps on apps that are not installed
                // are counted too.
                if (RtlUtils.isAppInstalled(context, shareAppPackage)) {
                    dismissDialog();
                    final File shareImage = new File(context.getExternalCacheDir(), "share_img.png");
                    // A cached image is sent at once. When no activity in the target package
                    // handles the intent, or starting it throws, nothing more happens.
                    if (shareImage.exists()) {
                        Intent intent = new Intent();
                        intent.setPackage(shareAppPackage);
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.STREAM", UIHelper.getUriForFile(shareImage));
                        intent.setType("image/png");
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            try {
                                context.startActivity(intent);
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        }
                        return;
                    }
                    RxUtils.execute(new io.reactivex.Observable<File>() {

                        @Override
                        public final void subscribeActual(io.reactivex.Observer<? super File> r) {
                            try {
                                // Requires R.drawable.share to be a BitmapDrawable; otherwise the
                                // cast throws and control lands in the catch below.
                                Bitmap bitmap = ((BitmapDrawable) ShareDialog.this.context.getResources().getDrawable(R.drawable.share)).getBitmap();
                                try (FileOutputStream stream = new FileOutputStream(shareImage)) {
                                    // A false result from compress is turned into an IOException
                                    // so it takes the same cleanup path as a failed write.
                                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                                        throw new java.io.IOException("share image not written");
                                    }
                                }
                                // Built only after the stream has been closed, so the file the
                                // target app reads is complete.
                                Intent intent = new Intent();
                                intent.setPackage(shareAppPackage);
                                intent.setAction("android.intent.action.SEND");
                                intent.putExtra("android.intent.extra.STREAM", UIHelper.getUriForFile(shareImage));
                                intent.setType("image/png");
                                if (intent.resolveActivity(ShareDialog.this.context.getPackageManager()) != null) {
                                    try {
                                        ShareDialog.this.context.startActivity(intent);
                                        return;
                                    } catch (Exception e) {
                                        return;
                                    }
                                }
                                return;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                // A part-written file would be taken for the cached image next time.
                                shareImage.delete();
                                return;
                            }
                        }
                    });
                    return;
                }
                // Reached only when the target app is not installed; the app's label fills the
                // share_app_not_found message.
                Toast.makeText(context, context.getString(R.string.share_app_not_found, shareAppLabel), Toast.LENGTH_SHORT).show();
            }

            @Override
            public final void onShareCancel(View view) {
                dismissDialog();
            }
        });
        return binding.getRoot();
    }
}
