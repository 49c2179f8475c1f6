// Stand-in for the AIHelp support-chat SDK (com.ljoy.chatbot.sdk.ELvaChatServiceSdk), which no
// registry serves: called members only. init() makes it ready at once and tells the registered
// callback; showConversation opens no real chat, it only records whose conversation was asked for.
package com.ljoy.chatbot.sdk;

import android.content.Context;

public final class ELvaChatServiceSdk {

    public interface OnInitializationCallback {
        void onInitialized();
    }

    private static OnInitializationCallback callback;
    private static boolean initialized;
    public static String conversationUserId;

    public static void setOnInitializedCallback(OnInitializationCallback initializationCallback) {
        callback = initializationCallback;
        if (initialized && callback != null) {
            callback.onInitialized();
        }
    }

    public static void init(Context context) {
        initialized = true;
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public static void showConversation(String userId) {
        conversationUserId = userId;
    }
}
