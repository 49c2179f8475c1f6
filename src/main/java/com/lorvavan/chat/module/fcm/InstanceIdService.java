/*
 * Keeps the saved push token and a locale topic subscription in step with token refreshes.
 * onTokenRefresh stores any non-empty token under the "fcm_push_token" preference, then posts
 * message code 0 to a handler that runs on the main looper. That handler is created on first use
 * and reused after. When the message runs, it reads the token again and, only if the token is
 * non-empty, subscribes to a topic named by the current locale from RtlUtils. A "/topics/" prefix
 * is stripped and names outside the allowed pattern are rejected; failures are logged, not
 * rethrown.
 */
package com.lorvavan.chat.module.fcm;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.utility.RtlUtils;

public class InstanceIdService extends FirebaseInstanceIdService {

    /**
     * The message "what" shared by the sender and the handler; the handler ignores any other code.
     */
    private final int defaultCode = 0;
    private final String successMessage = "success";
    private final String failureMessage = "not a real token.";

    private Handler handler;

    @Override
    public final void onTokenRefresh() {
        super.onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            AppPrefs.getInstance().putString("fcm_push_token", token);
        }

        // Removing a pending message first means several quick refreshes lead to a single
        // subscribe attempt.
        getHandler().removeMessages(defaultCode);
        getHandler().sendEmptyMessage(defaultCode);
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper()) {
                @Override
                public final void handleMessage(Message msg) {
                    if (msg.what != defaultCode) return;

                    final String locale = RtlUtils.getLocale();
                    try {
                        // The token is read again when the message runs rather than passed along
                        // from onTokenRefresh.
                        String tokenBack = TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken()) ? failureMessage : successMessage;
                        if (TextUtils.equals(tokenBack, successMessage)) {
                            // subscribe to the locale topic
                            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                            String topic = locale;
                            if (topic != null && topic.startsWith("/topics/")) {
                                Log.w("FirebaseMessaging",
                                        "Format /topics/topic-name is deprecated. Only 'topic-name' should be used in subscribeToTopic.");
                                // For example "/topics/en" becomes "en"; 8 is the length of
                                // "/topics/".
                                topic = topic.substring(8);
                            }
                            // A null locale, one longer than 900 characters, or one with a
                            // character such as a space throws here and ends in the catch below
                            // without subscribing.
                            if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
                                throw new IllegalArgumentException("Invalid topic name: " + topic
                                        + " does not match the allowed format " + "[a-zA-Z0-9-_.~%]{1,900}");
                            }
                            messaging.subscribeToTopic(topic);
                        }
                    } catch (Exception e) {
                        Log.w("FirebaseMessaging", "subscribe to the locale topic failed", e);
                    }
                }
            };
        }
        return handler;
    }
}
