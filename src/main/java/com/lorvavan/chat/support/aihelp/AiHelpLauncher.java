/*
 * Starts the support SDK and routes support requests. launch(uid, source) reopens HomeActivity
 * with the notify_action, uid and source extras, and isSupportIntent and isAiHelpPush recognise
 * that action in intent extras or push data. openConversation sets, and release clears, a static
 * flag that isConversationOpen reads.
 */
package com.lorvavan.chat.support.aihelp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ljoy.chatbot.sdk.ELvaChatServiceSdk;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.notify.NotifyAction;

import java.util.Map;

/**
 * The support chat (AIHelp). A support push or notification opens home with notify_action
 * "action_aihelp" and the uid; home opens the conversation once the SDK is ready.
 */
public final class AiHelpLauncher {

    /**
     * Static, so it outlives any one screen; only openConversation sets it and only release clears
     * it.
     */
    private static boolean conversationOpen;

    public static void launch(Context context) {
        ELvaChatServiceSdk.init(context.getApplicationContext());
    }

    public static void launch(String uid, String source) {
        Bundle extras = new Bundle();
        extras.putString("notify_action", NotifyAction.ACTION_AIHELP.toString());
        extras.putString("uid", uid);
        extras.putString("source", source);
        Intent intent = new Intent(App.getInstance(), HomeActivity.class);
        intent.putExtras(extras);
        // Needed because the start comes from the application context, which is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    public static boolean isSupportIntent(Bundle extras) {
        return extras != null && TextUtils.equals(extras.getString("notify_action"), NotifyAction.ACTION_AIHELP.toString());
    }

    public static boolean isAiHelpPush(Map<String, String> data) {
        return data != null && TextUtils.equals(data.get("notify_action"), NotifyAction.ACTION_AIHELP.toString());
    }

    /**
     * Reads uid with no null check on data; isAiHelpPush is the method here that accepts null.
     */
    public static void handlePush(Map<String, String> data) {
        launch(data.get("uid"), "push");
    }

    public static void openConversation(String uid, String source) {
        conversationOpen = true;
        ELvaChatServiceSdk.showConversation(uid);
    }

    public static boolean isConversationOpen() {
        return conversationOpen;
    }

    public static void release() {
        conversationOpen = false;
        ELvaChatServiceSdk.setOnInitializedCallback(null);
    }
}
