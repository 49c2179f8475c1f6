/*
 * Turns named app events into single log lines. Every public method funnels into the private log
 * helper, which joins the event name with alternating key and value arguments; the named methods
 * only fix the event string and the key names. Values are taken as Object, so numbers, booleans,
 * enums or null all print through StringBuilder.append, with null printed as the text null.
 * Nothing is kept between calls, and each call writes one line through AppLogger.info.
 */
package com.lorvavan.chat.module.track;

import com.lorvavan.chat.utility.AppLogger;

import java.util.Map;

/**
 * The app's event tracking: each event, with its named values, is written to the app's log
 * ("track: event_name {key=value, ...}").
 */
public final class EventTracker {

    /**
     * Cannot be instantiated; every member is static.
     */
    private EventTracker() {
    }

    /** Writes one event with its key/value pairs (keys at even positions). */
    private static void log(String event, Object... keyValues) {
        // Worked example: log("event_like", "source", "hot", "jid", 7) builds track: event_like
        // {source=hot, jid=7}.
        StringBuilder text = new StringBuilder("track: ").append(event);
        // With no values the line is just the prefix and the name, with no braces. A single lone
        // argument still enters this branch and yields an empty {}.
        if (keyValues.length > 0) {
            text.append(" {");
            // Steps over pairs. The i + 1 bound drops a trailing element that has no partner, so
            // five arguments print two pairs and the fifth is ignored.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // The separator goes before every pair except the first, so no trailing comma is
                // written.
                if (i > 0) {
                    text.append(", ");
                }
                text.append(keyValues[i]).append('=').append(keyValues[i + 1]);
            }
            text.append('}');
        }
        // The event is logged in one call, as one message.
        AppLogger.info(text.toString());
    }

    /**
     * Gives the same output as trackEvent and logEvent(String): the bare event name with no
     * braces.
     */
    public static void track(String event) {
        log(event);
    }

    /**
     * Adds one pair under the fixed key result, the same line that logEventResult writes for a
     * boolean.
     */
    public static void track(String event, boolean result) {
        log(event, "result", result);
    }

    public static void trackEvent(String event) {
        log(event);
    }

    public static void logEvent(String event) {
        log(event);
    }

    /**
     * Flattens the map into alternating key and value slots, then reuses log. Pairs print in the
     * map's own iteration order, and an empty map gives a line with no braces.
     */
    public static void logEvent(String event, Map<String, String> params) {
        // Sized to twice the entry count, so every slot is filled and the loop in log drops no
        // pair.
        Object[] keyValues = new Object[params.size() * 2];
        int i = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            keyValues[i++] = entry.getKey();
            keyValues[i++] = entry.getValue();
        }
        log(event, keyValues);
    }

    /** params: pairs of {key, value}. */
    public static void logEvent(String event, String[][] params) {
        // Only the first two elements of each row are read. Extra elements are ignored, and a row
        // shorter than two throws ArrayIndexOutOfBoundsException.
        Object[] keyValues = new Object[params.length * 2];
        for (int i = 0; i < params.length; i++) {
            keyValues[2 * i] = params[i][0];
            keyValues[2 * i + 1] = params[i][1];
        }
        log(event, keyValues);
    }

    /**
     * Writes exactly the same line as trackAnchorClick, with source before jid.
     */
    public static void logAnchorClick(Object source, Object jid) {
        log("event_anchor_click", "source", source, "jid", jid);
    }

    /**
     * Key order here is jid then source, the reverse of logAnchorClick.
     */
    public static void logAnchorVideoShow(Object jid, Object source) {
        log("event_anchor_video_show", "jid", jid, "source", source);
    }

    public static void logEventResult(String event, Object result) {
        log(event, "result", result);
    }

    public static void logShareApp(Object app) {
        log("event_share_app", "app", app);
    }

    public static void logUnblockDialogShow(Object jid) {
        log("event_unblock_dialog_show", "jid", jid);
    }

    public static void logUnblockResult(Object jid, Object result) {
        log("event_unblock_result", "jid", jid, "result", result);
    }

    /**
     * Same event name and key as trackUserClick.
     */
    public static void logUserClick(Object jid) {
        log("event_user_click", "jid", jid);
    }

    /**
     * Logs under event_anchor_video_click, while trackVideo logs event_video_click; these are two
     * separate event names.
     */
    public static void logVideoClick(Object jid, Object video) {
        log("event_anchor_video_click", "jid", jid, "video", video);
    }

    public static void trackAnchorClick(Object source, Object jid) {
        log("event_anchor_click", "source", source, "jid", jid);
    }

    public static void trackAnchorStatus(Object status) {
        log("event_anchor_status", "status", status);
    }

    public static void trackBlurSwitch(Object jid, Object checked) {
        log("event_blur_switch", "jid", jid, "checked", checked);
    }

    /**
     * Seven pairs in parameter order. Each argument is printed as given, so callers decide the
     * units of enterTime and sendTime.
     */
    public static void trackCallFail(Object jid, Object reason, Object enterTime, Object source, Object sendTime, Object status, Object extra) {
        log("event_call_fail", "jid", jid, "reason", reason, "enterTime", enterTime, "source", source, "sendTime", sendTime, "status", status, "extra", extra);
    }

    public static void trackCallPush(Object push, Object connection) {
        log("event_call_push", "push", push, "connection", connection);
    }

    public static void trackCallRoot(Object root) {
        log("event_call_root", "root", root);
    }

    /**
     * Six pairs in parameter order, starting with result and canceled.
     */
    public static void trackCallStart(Object result, Object canceled, Object call, Object status, Object extra, Object source) {
        log("event_call_start", "result", result, "canceled", canceled, "call", call, "status", status, "extra", extra, "source", source);
    }

    public static void trackCardView(Object source, Object jid) {
        log("event_card_view", "source", source, "jid", jid);
    }

    /**
     * This method and the other no-argument screen methods (rich rank, discovery followed, hot and
     * new, and the follow, hot and new tabs) log a name ending in _show, with no braces.
     */
    public static void trackCharmRank() {
        log("event_charm_rank_show");
    }

    public static void trackClubClick() {
        log("event_club_click");
    }

    public static void trackCopyAccountInfo(Object field) {
        log("event_copy_account_info", "field", field);
    }

    public static void trackCountDownEnd(Object jid, Object duration) {
        log("event_count_down_end", "jid", jid, "duration", duration);
    }

    public static void trackDemandGiftClick(Object gift, Object jid, Object scene) {
        log("event_demand_gift_click", "gift", gift, "jid", jid, "scene", scene);
    }

    public static void trackDemandGiftShow(Object gift, Object jid, Object shown, Object reason) {
        log("event_demand_gift_show", "gift", gift, "jid", jid, "shown", shown, "reason", reason);
    }

    public static void trackDetailPage(Object from) {
        log("event_detail_page_show", "from", from);
    }

    public static void trackDiscoveryFollowed() {
        log("event_discovery_followed_show");
    }

    public static void trackDiscoveryHot() {
        log("event_discovery_hot_show");
    }

    public static void trackDiscoveryNew() {
        log("event_discovery_new_show");
    }

    public static void trackDiscoveryTab(Object source, Object tab) {
        log("event_discovery_tab", "source", source, "tab", tab);
    }

    public static void trackDislike(Object source, Object jid) {
        log("event_dislike", "source", source, "jid", jid);
    }

    public static void trackFilterConfirm(Object country, Object age, Object video) {
        log("event_filter_confirm", "country", country, "age", age, "video", video);
    }

    public static void trackFilterLanguage(Object language) {
        log("event_filter_language", "language", language);
    }

    public static void trackFilterOpen(Object source) {
        log("event_filter_open", "source", source);
    }

    public static void trackFollowResult(Object source, Object jid, Object result) {
        log("event_follow_result", "source", source, "jid", jid, "result", result);
    }

    public static void trackFollowTab() {
        log("event_follow_tab_show");
    }

    /**
     * The only named method whose event string comes from the caller; its three pairs are always
     * jid, scene and gift.
     */
    public static void trackGiftEvent(String event, Object jid, Object scene, Object gift) {
        log(event, "jid", jid, "scene", scene, "gift", gift);
    }

    public static void trackGuideVideoExit(Object type, Object startTime) {
        log("event_guide_video_exit", "type", type, "startTime", startTime);
    }

    public static void trackHangUp(Object jid, Object type, Object duration, Object status) {
        log("event_hang_up", "jid", jid, "type", type, "duration", duration, "status", status);
    }

    public static void trackHotTab() {
        log("event_hot_tab_show");
    }

    public static void trackLike(Object source, Object jid) {
        log("event_like", "source", source, "jid", jid);
    }

    public static void trackLikeCount(Object count) {
        log("event_like_count", "count", count);
    }

    public static void trackLikeVideoCall(Object jid, Object reason) {
        log("event_like_video_call", "jid", jid, "reason", reason);
    }

    public static void trackLoginClick(Object channel) {
        log("event_login_click", "channel", channel);
    }

    public static void trackLoginFailed(Object channel, Object reason) {
        log("event_login_failed", "channel", channel, "reason", reason);
    }

    public static void trackLoginPageShow(Object source, Object fromVisitor) {
        log("event_login_page_show", "source", source, "fromVisitor", fromVisitor);
    }

    /**
     * Logs under event_xmpp_login_result rather than an event_login_ name like the other login
     * methods, and puts push as its first pair.
     */
    public static void trackLoginResult(Object push, Object result, Object reason) {
        log("event_xmpp_login_result", "push", push, "result", result, "reason", reason);
    }

    public static void trackLoginSuccess(Object channel) {
        log("event_login_success", "channel", channel);
    }

    /**
     * The migrate retry and skip methods and trackMigrateSuccess each log a single channel pair;
     * only the event name tells them apart.
     */
    public static void trackMigrateRetryClick(Object channel) {
        log("event_migrate_retry_click", "channel", channel);
    }

    public static void trackMigrateRetryDialogShow(Object channel) {
        log("event_migrate_retry_dialog_show", "channel", channel);
    }

    public static void trackMigrateSkipDialogRetryClick(Object channel) {
        log("event_migrate_skip_dialog_retry_click", "channel", channel);
    }

    public static void trackMigrateSkipDialogShow(Object channel) {
        log("event_migrate_skip_dialog_show", "channel", channel);
    }

    public static void trackMigrateSuccess(Object channel) {
        log("event_migrate_success", "channel", channel);
    }

    public static void trackNewTab() {
        log("event_new_tab_show");
    }

    public static void trackRankCharmingSelected() {
        log("event_rank_charming_selected");
    }

    public static void trackRankRichSelected() {
        log("event_rank_rich_selected");
    }

    /**
     * Recharge cancel, confirm and dialog-show share the jid-then-source layout, so a log search
     * on jid= matches all three.
     */
    public static void trackRechargeCancel(Object jid, Object source) {
        log("event_recharge_cancel", "jid", jid, "source", source);
    }

    public static void trackRechargeConfirm(Object jid, Object source) {
        log("event_recharge_confirm", "jid", jid, "source", source);
    }

    public static void trackRechargeDialogShow(Object jid, Object source) {
        log("event_recharge_dialog_show", "jid", jid, "source", source);
    }

    /**
     * Unlike the other recharge events, this one carries section and coins instead of jid and
     * source.
     */
    public static void trackRechargeShow(Object section, Object coins) {
        log("event_recharge_show", "section", section, "coins", coins);
    }

    public static void trackRelaunch() {
        log("event_relaunch");
    }

    public static void trackRichRank() {
        log("event_rich_rank_show");
    }

    public static void trackStarVideoChat(Object jid) {
        log("event_star_video_chat", "jid", jid);
    }

    public static void trackSwipeLeft(Object source, Object jid) {
        log("event_swipe_left", "source", source, "jid", jid);
    }

    public static void trackSwipeRight(Object source, Object jid) {
        log("event_swipe_right", "source", source, "jid", jid);
    }

    public static void trackTabClick(Object tab) {
        log("event_tab_click", "tab", tab);
    }

    /**
     * Six pairs in parameter order; it shares the status, extra and source keys with trackCallFail
     * and trackCallStart.
     */
    public static void trackUserCancel(Object jid, Object enterTime, Object connectTime, Object status, Object extra, Object source) {
        log("event_user_cancel", "jid", jid, "enterTime", enterTime, "connectTime", connectTime, "status", status, "extra", extra, "source", source);
    }

    /**
     * Writes the same line as logUserClick.
     */
    public static void trackUserClick(Object jid) {
        log("event_user_click", "jid", jid);
    }

    /**
     * Despite its short name, it logs event_video_click with jid then source.
     */
    public static void trackVideo(Object jid, Object source) {
        log("event_video_click", "jid", jid, "source", source);
    }

    public static void trackVideoChatClick(Object jid, Object source) {
        log("event_video_chat_click", "jid", jid, "source", source);
    }

    public static void trackVideoChatEnter(Object jid, Object source) {
        log("event_video_chat_enter", "jid", jid, "source", source);
    }

    /**
     * One gift pair. The value prints through its toString, so passing an object instead of an id
     * changes what reaches the log.
     */
    public static void trackVipGiftDialog(Object gift) {
        log("event_vip_gift_dialog", "gift", gift);
    }
}
