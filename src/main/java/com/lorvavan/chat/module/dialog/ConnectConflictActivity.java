/*
 * Offers a static start so callers outside an activity can open it, and shows nothing but a
 * dialog. The dialog's OK button runs logoutXMPP, and both callback branches lead to toLogin, so
 * the user reaches the login screen even when logout fails.
 */
package com.lorvavan.chat.module.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.jily.find.with.R;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.login.LoginActivity;

/**
 * The account signed in on another device: says so, and on OK signs out of chat and opens login.
 */
public class ConnectConflictActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ConnectConflictActivity.class);
        // NEW_TASK lets a context that is not an activity, such as the application, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.connection_conflict_desc)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ApiHelper.logoutXMPP(null, new ApiCallback<Void>() {
                            @Override
                            public void onSuccess(Void response) {
                                toLogin();
                            }

                            // A failed logout is handled like a success so the user is never stuck
                            // on this dialog.
                            @Override
                            public void onFail(String reason) {
                                toLogin();
                            }
                        });
                    }
                })
                .create();
        // The dialog cannot be cancelled, so back presses and outside taps cannot dismiss it
        // without OK.
        dialog.setCancelable(false);
        dialog.show();
    }

    final void toLogin() {
        // Login opens with this source tag, and finish removes this screen so it is not left
        // behind login.
        LoginActivity.start(this, "connection_conflict");
        finish();
    }
}
