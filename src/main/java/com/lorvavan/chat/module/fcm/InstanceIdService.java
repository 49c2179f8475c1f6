package com.lorvavan.chat.module.fcm;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.a_2;
import com.lorvavan.chat.data.AppPrefs;
import com.lorvavan.chat.utility.RtlUtils;

public class InstanceIdService extends FirebaseInstanceIdService {

    private final int defaultCode = 0;
    private final String successMessage = "success";
    private final String failureMessage = "not a real token.";

    private Handler handler;

    @Override
    public final void onTokenRefresh() {
        super.onTokenRefresh();

        String token = FirebaseInstanceId.a().d();
        if (!TextUtils.isEmpty(token)) {
            AppPrefs.getInstance().putString("fcm_push_token", token);
        }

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
                        String tokenBack = TextUtils.isEmpty(FirebaseInstanceId.a().d()) ? failureMessage : successMessage;
                        if (TextUtils.equals(tokenBack, successMessage)) {
                            // subscribe to the locale topic
                            a_2 messaging = a_2.a();
                            String topic = locale;
                            if (topic != null && topic.startsWith("/topics/")) {
                                Log.w("FirebaseMessaging",
                                        "Format /topics/topic-name is deprecated. Only 'topic-name' should be used in subscribeToTopic.");
                                topic = topic.substring(8);
                            }
                            if (topic == null || !a_2.a.matcher(topic).matches()) {
                                throw new IllegalArgumentException("Invalid topic name: " + topic
                                        + " does not match the allowed format " + "[a-zA-Z0-9-_.~%]{1,900}");
                            }
                            messaging.b.a("S!" + topic);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            };
        }
        return handler;
    }
}
