/*
 * Implements the chat core's AnchorHandler by posting each supported operation to the app's server
 * through ApiClient. Request bodies are built with body, and results are moved to the main thread
 * with onMain or ApiClient.onMain. Operations the server lacks answer through notOffered with an
 * UnsupportedOperationException, either as an error Observable or, for Completable methods, as the
 * same error via ignoreElements. Because ApiClient.call wraps the POST in fromCallable, the
 * request is only sent once the returned stream is subscribed.
 */
package com.lorvavan.chat.module.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvavan.chat.model.VipUser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import co.weldania.core.dao.User;
import co.weldania.core.handlers.AnchorHandler;
import co.weldania.core.types.AnchorHideInfo;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorSyncResult;
import co.weldania.core.types.AnchorType;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.FollowCount;
import co.weldania.core.types.FollowList;
import co.weldania.core.types.PaidUser;
import co.weldania.core.types.WorkReport;
import co.weldania.core.types.AnchorStatusInfo;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The chat core's anchor operations (ChatCore.anchors()) answered by the app's server over ApiClient. The
 * operations the app never calls are not offered by the server and end in an error.
 */
public final class ApiAnchorHandler implements AnchorHandler {

    /**
     * Turns alternating key/value arguments into a JSON object, with each value serialized by
     * Gson. For example, body("jid", "a1", "follow", true) gives {"jid":"a1","follow":true}. A
     * trailing key without a value is skipped by the i + 1 bound, and a key that is not a String
     * fails the cast.
     */
    private static JsonObject body(Object... pairs) {
        JsonObject body = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            body.add((String) pairs[i], ApiClient.GSON.toJsonTree(pairs[i + 1]));
        }
        return body;
    }

    /**
     * Completable counterpart of ApiClient.onMain: completion or error is delivered on the Android
     * main thread, while the request itself still runs on the io scheduler.
     */
    private static Completable onMain(Completable call) {
        return call.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The error is raised on subscription and no request is sent. Completable callers turn it into
     * a failing Completable with ignoreElements.
     */
    private static <T> Observable<T> notOffered(String name) {
        return Observable.error(new UnsupportedOperationException(name + " is not offered by the server"));
    }

    @Override
    public Observable<List<AnchorStatusInfo>> getAnchorStatus(List<String> uid) {
        // One request answers for every jid in the list, which is sent under the key "jids".
        return ApiClient.onMain(ApiClient.call("anchorStatus", body("jids", uid), new TypeToken<List<AnchorStatusInfo>>() { }.getType()));
    }

    @Override
    public Completable setAnchorStatus(AnchorStatus status, String skillName, String desc, int duration) {
        return onMain(ApiClient.callCompletable("setAnchorStatus", body("status", status)));
    }

    @Override
    public Completable setAnchorStatus(AnchorStatus status, String skillName, String desc, String extension, int duration) {
        // Both overloads send the same request.
        return onMain(ApiClient.callCompletable("setAnchorStatus", body("status", status)));
    }

    @Override
    public Observable<AnchorSyncResult> setAnchorStatusWithSync(AnchorStatus status, String skillName, String desc,
                                                                String extension, int duration) {
        return notOffered("setAnchorStatusWithSync");
    }

    @Override
    public Completable followSomeone(String someone) {
        // Follow and unfollow share the "follow" call and differ only in the boolean flag.
        return onMain(ApiClient.callCompletable("follow", body("jid", someone, "follow", true)));
    }

    @Override
    public Completable unFollowSomeone(String someone) {
        return onMain(ApiClient.callCompletable("follow", body("jid", someone, "follow", false)));
    }

    /** Reports the user for the reason picked. */
    @Override
    public Completable reportYou(String someone, int followStatus, String commonUse) {
        return onMain(ApiClient.callCompletable("report", body("jid", someone, "reason", commonUse)));
    }

    @Override
    public Observable<Boolean> isFollowing(String uid) {
        // Reads only the following flag of the relation answer. Unlike
        // ApiHelper.requestQueryAnchorRelationShip, it does not record the like relation in
        // LikeManager.
        return ApiClient.onMain(ApiClient.<ApiHelper.Relation>call("queryRelation", body("jid", uid), ApiHelper.Relation.class)
                .map(relation -> relation.following));
    }

    /** Pays the gift (quantity times its price) from the caller's coins to the anchor. */
    @Override
    public Completable sendAnchorGift(String giftId, String anchorId, String quantity, String broadcast, String extension) {
        // Integer.parseInt runs when this method is called, not on subscription. A quantity such
        // as "abc" therefore throws NumberFormatException to the caller instead of reaching the
        // subscriber, while "3" is sent as the JSON number 3.
        return onMain(ApiClient.callCompletable("sendGift", body("giftId", giftId, "jid", anchorId, "quantity",
                Integer.parseInt(quantity))));
    }

    @Override
    public Observable<List<AnchorStatusInfo>> getAnchorList(AnchorType anchorType, String filter, String tag, String sort, int limit) {
        return notOffered("getAnchorList");
    }

    @Override
    public Observable<FollowList> getFollowingList(int followerID, int pageSize) {
        return notOffered("getFollowingList");
    }

    /** The users following the signed-in account, a page from index on (FollowList.nextIndex, -1 at the end). */
    @Override
    public Observable<FollowList> getFollowerList(int index, int pageSize) {
        // Parses the raw JSON by hand into a FollowList of VipUser objects. Each one wraps a User
        // built from the card, together with its VIP flag and coin balance.
        return ApiClient.onMain(ApiClient.<JsonObject>call("followers", body("index", index, "size", pageSize), JsonObject.class)
                .map(answer -> {
                    FollowList page = new FollowList();
                    for (JsonElement e : answer.getAsJsonArray("users")) {
                        JsonObject card = e.getAsJsonObject();
                        User user = new User();
                        // jid, isVip, coins and the answer's nextIndex are read without a has
                        // check. If one is absent, get returns null, the map throws, and the
                        // subscriber gets an error instead of a page.
                        user.setEntityID(card.get("jid").getAsString());
                        // A follower without a name or picture yet comes without the field.
                        user.setName(card.has("nickName") ? card.get("nickName").getAsString() : null);
                        user.setAvatarURL(card.has("avatarUrl") ? card.get("avatarUrl").getAsString() : null);
                        page.users.add(new VipUser(user, card.get("isVip").getAsBoolean(), card.get("coins").getAsLong()));
                    }
                    page.nextIndex = answer.get("nextIndex").getAsInt();
                    return page;
                }));
    }

    @Override
    public Observable<FollowCount> getFollowCount() {
        return notOffered("getFollowCount");
    }

    @Override
    public Completable disEnablePush() {
        // A null body is sent as an empty JSON object by ApiClient.call.
        return onMain(ApiClient.callCompletable("disablePush", null));
    }

    @Override
    public Completable enablePush(String type, String aid, String pushData, int genetare) {
        // ignoreElements passes on the error from notOffered, so subscribers get onError rather
        // than completion.
        return notOffered("enablePush").ignoreElements();
    }

    @Override
    public Completable getQueryReportMonitorIQ() {
        return notOffered("getQueryReportMonitorIQ").ignoreElements();
    }

    @Override
    public Completable reportMonitor(String anchorId, String reportMonitorData, String content) {
        return notOffered("reportMonitor").ignoreElements();
    }

    @Override
    public Observable<List<AnchorVideoInfo>> getAnchorVideo(String uid) {
        // The answer's JSON list is read straight into AnchorVideoInfo objects through the
        // TypeToken's generic type.
        return ApiClient.onMain(ApiClient.call("anchorVideos", body("jid", uid), new TypeToken<List<AnchorVideoInfo>>() { }.getType()));
    }

    @Override
    public Completable updateAnchorVideo(List<AnchorVideoInfo> uid) {
        return notOffered("updateAnchorVideo").ignoreElements();
    }

    @Override
    public Observable<List<AnchorHideInfo>> getAnchorHideType(String anchorId) {
        return notOffered("getAnchorHideType");
    }

    @Override
    public Completable setAnchorHideType(String anchorId, List<AnchorHideInfo> hideTypes) {
        return notOffered("setAnchorHideType").ignoreElements();
    }

    /** The users who sent the anchor gifts, latest first. */
    @Override
    public Observable<List<PaidUser>> getPaidUsers(String anchorId) {
        return ApiClient.onMain(ApiClient.call("paidUsers", body("jid", anchorId), new TypeToken<List<PaidUser>>() { }.getType()));
    }

    @Override
    public Observable<String> purchaseVideo(String anchorId, String videoId) {
        return notOffered("purchaseVideo");
    }

    /** Other online anchors to suggest, at most searchSize. */
    @Override
    public Observable<List<AnchorStatusInfo>> getExtraAnchors(String site, String category, int searchSize) {
        // The request carries only the size; the server picks which anchors to return.
        return ApiClient.onMain(ApiClient.call("extraAnchors", body("size", searchSize), new TypeToken<List<AnchorStatusInfo>>() { }.getType()));
    }

    @Override
    public Observable<List<WorkReport>> getWorkReport(String uid, String date) {
        // The request has no body, so the X-Token header added by ApiClient is the only thing
        // naming the account.
        return ApiClient.onMain(ApiClient.call("workReport", null, new TypeToken<List<WorkReport>>() { }.getType()));
    }
}
