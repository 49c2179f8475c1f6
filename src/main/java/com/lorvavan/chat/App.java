package com.lorvavan.chat;

import android.app.Application;
import android.content.Context;

import com.lorvavan.chat.module.api.ApiAnchorHandler;

import co.weldania.core.ChatCore;

/** The application: the process-wide context the app's singletons and helpers use. */
public class App extends Application {

    private static App instance;

    /** Set to keep ranking notifications from showing. */
    public static boolean muteRankingNotify;

    /** Set to keep the profile header from collapsing on scroll. */
    public static boolean headerScrollDisabled;

    /** The sid of the call a notification was last tapped for. */
    private static String callSid;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static void setCallSid(String sid) {
        callSid = sid;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The chat core: its store and context, and the server that answers anchor questions.
        ChatCore.init(this);
        ChatCore.setAnchorHandler(new ApiAnchorHandler());
    }
}
