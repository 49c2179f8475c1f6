/*
 * Lists notification action identifiers, each paired with a fixed string key. toString returns
 * that key instead of the constant name, so string concatenation or String.valueOf on a constant
 * yields the key, for example "action_call" for ACTION_CALL.
 */
package com.lorvavan.chat.module.notify;

public enum NotifyAction {
    ACTION_CALL("action_call"),
    ACTION_CONVERSATION("action_conversation"),
    ACTION_ONLINE("action_online"),
    ACTION_TOP_GIVER("action_top_giver"),
    ACTION_CHARMING("action_charming"),
    ACTION_AIHELP("action_aihelp"),

    XMPP_ACTION_MESSAGE_ADD("xmpp_notify_meage_add"),
    XMPP_ACTION_ANCHOR_ONLINE("xmpp_notify_anchor_online"),
    XMPP_ACTION_CHARMING("xmpp_notify_charming"),
    XMPP_ACTION_TOP_GIVER("xmpp_notify_top_giver"),
    XMPP_ACTION_ANCHOR_LIKE_ME("xmpp_notify_anchor_like_me"),
    VIDEO_CHAT_CONTINUE("video_chat_continue"),
    XMPP_ACTION_ANCHOR_MISSED_CALL("xmpp_action_anchor_missed_call");

    private final String key;

    NotifyAction(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
