/*
 * Routes taps on chat notifications to the screen each one asks for. onReceive reads the
 * "notify_action" string from the intent extras and compares it with NotifyAction names. A missing
 * intent, intent action, extras bundle or notify_action value ends the call without doing
 * anything. Blocked accounts only get the AiHelpLauncher route, and any other action is ignored
 * for them. Otherwise each action opens a chat, a profile, a home tab, the live screen or help,
 * and unrecognised actions fall back to SplashActivity.
 */
package com.lorvavan.chat.module.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.chat.manager.ChatManager;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.notify.NotifyAction;
import com.lorvavan.chat.module.splash.SplashActivity;
import com.lorvavan.chat.support.aihelp.AiHelpLauncher;

public class NotifyActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        // The intent action must be present, but routing never compares it; it uses the
        // notify_action extra below.
        if (intent.getAction() == null) return;

        if (intent.getExtras() == null) return;
        Bundle extras = intent.getExtras();
        String action = extras.getString("notify_action");
        if (TextUtils.isEmpty(action)) return;

        // This is checked before any routing, so a blocked account cannot reach chat, rank or call
        // screens from a notification.
        if (AccountManager.isBlocked()) {
            if (TextUtils.equals(action, NotifyAction.ACTION_AIHELP.toString())) {
                AiHelpLauncher.launch(extras.getString("uid"), "notification");
            }
            return;
        }

        if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_MESSAGE_ADD.toString())) { // 在线消息
            openMessageChat(extras);
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.toString())) { // 喜欢的人上线
            UserDetailActivity.startFromNotification(App.getInstance(), extras.getString("notify_caller"), "notification");
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_CHARMING.toString())) {  // 魅力榜更新
            // Listeners are told the rank changed before the home screen opens on the rank tab
            // with sub-tab 0.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.jily.find.with.ACTION_CHARMING_RANK_CHANGED"));
            String strThirdTabIndex = extras.getString("third_tab_index");
            // third_tab_index must be a decimal string such as "2"; a missing or non-numeric value
            // makes Integer.valueOf throw NumberFormatException.
            int thirdTabIndex = Integer.valueOf(strThirdTabIndex);
            HomeActivity.start(context, HomeViewPager.INDEX_RANK, 0, thirdTabIndex);
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_TOP_GIVER.toString())) {  // 土豪榜更新
            // This follows the same steps as the charm branch, but with a different broadcast and
            // sub-tab 1.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.jily.find.with.ACTION_RICH_RANK_CHANGED"));
            String strThirdTabIndex = extras.getString("third_tab_index");
            int thirdTabIndex = Integer.valueOf(strThirdTabIndex);
            HomeActivity.start(context, HomeViewPager.INDEX_RANK, 1, thirdTabIndex);
        } else if (TextUtils.equals(action, NotifyAction.VIDEO_CHAT_CONTINUE.toString())) {
            // A call still in progress is brought back to the front; with no call, the app starts
            // again from the splash screen.
            if (ChatManager.getInstance().currentCall != null) {
                LiveActivity.bringToFront();
            } else {
                SplashActivity.start(App.getInstance());
            }

        } else if (TextUtils.equals(action, NotifyAction.ACTION_CALL.toString())) {
            // a call notification opens nothing here

        } else if (TextUtils.equals(action, NotifyAction.ACTION_AIHELP.toString())) {
            AiHelpLauncher.launch(extras.getString("uid"), "notification");
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.toString())) {
            // While a call is in progress a missed-call tap opens nothing; otherwise it opens the
            // chat with the caller, as a message tap does.
            if (ChatManager.getInstance().currentCall != null) {
            } else {
                openMessageChat(extras);
            }
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_ANCHOR_LIKE_ME.toString())) {
            // Opens the like tab with sub-tab 1 and third index 0.
            HomeActivity.start(context, HomeViewPager.INDEX_LIKE, 1, 0);
        } else {
            SplashActivity.start(App.getInstance());
        }
    }

    /**
     * The chat partner id comes from the notify_caller extra, and "message" is passed as the entry
     * source.
     */
    private static void openMessageChat(Bundle bundle) {
        String id = bundle.getString("notify_caller");
        MessageChatActivity.start(App.getInstance(), id, "message");
    }
}
