/*
 * Chrome client for the game WebView that reports load progress to an optional ProgressListener
 * and shows JavaScript alerts as native dialogs.
 */
package com.lorvavan.chat.module.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jily.find.with.R;
import com.lorvavan.chat.utility.UIHelper;

final class GameChromeClient extends WebChromeClient {
    /**
     * Null when the no-argument constructor is used; onProgressChanged then does only the default
     * handling.
     */
    ProgressListener progressListener;

    GameChromeClient(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    GameChromeClient() { }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    /**
     * At 100 the bar is hidden. For any lower value, such as 42, it is shown and set to 42, so a
     * later reload makes it visible again.
     */
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressListener != null) {
            if (newProgress == 100) {
                progressListener.setProgressVisibility(View.GONE);
            } else {
                progressListener.setProgressVisibility(View.VISIBLE);
                progressListener.setProgress(newProgress);
            }
        }
    }

    /**
     * Returning true tells the WebView that the alert is handled here. The dialog cannot be
     * cancelled, so the script waits until OK calls result.confirm().
     */
    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
        Activity activity = UIHelper.getActivityFromView(webView);
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming before dismissing unblocks the page even if the dismiss call
                        // throws.
                        result.confirm();
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                })
                .show();
        return true;
    }
}
