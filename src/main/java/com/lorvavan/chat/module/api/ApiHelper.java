/*
 * Wraps each of the app's server requests in a static method. Most build a JSON body with params,
 * start the call through ApiClient, and hand the outcome to an ApiCallback via ApiClient.deliver;
 * the XMPP login and logout go through ChatCore.auth instead. Some calls also update client state
 * as answers arrive: the relation calls record likes in LikeManager, and the block list calls
 * maintain the blocked set that isBlocked reads. loginXMPP stores the session token in ApiClient,
 * and later requests carry it.
 */
package com.lorvavan.chat.module.api;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.discovery.model.AnchorItemFactory;
import com.lorvavan.chat.module.game.GameInfo;
import com.lorvavan.chat.module.like.LikeManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.WorkReport;
import co.weldania.core.types.AnchorStatusInfo;
import co.weldania.core.types.SendResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * The app's server calls that answer through an ApiCallback on the main thread (see ApiClient for
 * the transport). A call bound to a lifecycle is dropped when that lifecycle ends.
 */
@SuppressWarnings("rawtypes")
public final class ApiHelper {
    /** Jids of the users the signed-in user has blocked, as the last block list told. */
    private static final Set<String> blocked = Collections.synchronizedSet(new HashSet<String>());

    private ApiHelper() {
    }

    /** A user card as the server sends it: jid, online status and profile. */
    static final class Cards {
        /**
         * Filled by Gson from the blockList answer. users may be absent, which requestBlockList
         * treats as an empty list.
         */
        int status;
        VCProto.AnchorInfo[] users;
    }

    /** The signed-in user's relation to an anchor: 0 none, 1 liked, 2 disliked. */
    static final class Relation {
        /**
         * Gson fills these from the queryRelation answer. relation feeds markRelation, and
         * following is read by ApiAnchorHandler.isFollowing.
         */
        int status;
        int relation;
        boolean following;
    }

    /**
     * Pairs arguments the same way as ApiAnchorHandler.body: params("jid", "a1", "like", 1) gives
     * {"jid":"a1","like":1}.
     */
    private static JsonObject params(Object... pairs) {
        JsonObject body = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            body.add((String) pairs[i], ApiClient.GSON.toJsonTree(pairs[i + 1]));
        }
        return body;
    }

    // ---- XMPP session ----

    public static void loginXMPP(LifecycleTransformer lifecycle, String jid, String token, ApiCallback<Void> callback) {
        // The session is stored before the login is subscribed, so later server requests carry the
        // token even if the XMPP login fails.
        ApiClient.setSession(jid, token);
        ApiClient.deliver(lifecycle, ChatCore.auth().login(jid, token), callback);
    }

    public static void logoutXMPP(LifecycleTransformer lifecycle, ApiCallback<Void> callback) {
        ApiClient.deliver(lifecycle, ChatCore.auth().logout(), callback);
    }

    /** Sends the current user's name, language and country to the server. */
    public static Completable updateUser() {
        User user = ChatCore.currentUser();
        // With no current user, the country and name are sent as null. The language is the
        // device's, such as "en".
        return ApiClient.callCompletable("updateUser", params("lang", Locale.getDefault().getLanguage(),
                "countryCode", user == null ? null : user.getCountryCode(), "nickName", user == null ? null : user.getName()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** A path of the app's server (as the policy and terms urls are) as a full url at the base url set; others as they are. */
    public static String absoluteUrl(String url) {
        // For example, "/terms" becomes the base url followed by "/terms", while a full url or
        // null comes back unchanged. The base url is read on each call.
        return url != null && url.startsWith("/") ? ApiClient.baseUrl() + url : url;
    }

    public static void disablePush(LifecycleTransformer lifecycle, ApiCallback<Void> callback) {
        // Sends the same request as ApiAnchorHandler.disEnablePush, but reports through the
        // callback.
        ApiClient.deliver(lifecycle, ApiClient.callCompletable("disablePush", null), callback);
    }

    // ---- anchor status ----

    public static void setCurrentAnchorStatus(LifecycleTransformer lifecycle, AnchorStatus status, ApiCallback callback) {
        setCurrentAnchorStatus(lifecycle, status, null, callback);
    }

    public static void setCurrentAnchorStatus(LifecycleTransformer lifecycle, AnchorStatus status, String language,
                                              ApiCallback callback) {
        // The status enum is serialized by Gson as the body's status value.
        ApiClient.deliver(lifecycle, ApiClient.callCompletable("setAnchorStatus",
                params("status", status, "language", language)), callback);
    }

    /** Sets the status with the session still open (sent just before the XMPP logout). */
    public static void setCurrentAnchorStatusSync(LifecycleTransformer lifecycle, AnchorStatus status, ApiCallback callback) {
        // Sends the same request as setCurrentAnchorStatus with no language. It only starts the
        // call and does not wait for it to finish.
        setCurrentAnchorStatus(lifecycle, status, null, callback);
    }

    public static void requestAnchorStatusByJids(LifecycleTransformer lifecycle, List<String> jids, Consumer<List<AnchorStatusInfo>> consumer) {
        // onFail is empty, so the consumer hears only successful answers.
        Observable<List<AnchorStatusInfo>> call = ApiClient.call("anchorStatus", params("jids", jids),
                new TypeToken<List<AnchorStatusInfo>>() { }.getType());
        ApiClient.deliver(lifecycle, call, new ApiCallback<List<AnchorStatusInfo>>() {
            @Override
            public void onSuccess(List<AnchorStatusInfo> result) {
                try {
                    consumer.accept(result);
                } catch (Exception e) {
                    // Consumer.accept may throw a checked exception, which onSuccess cannot
                    // declare, so it is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFail(String reason) {
            }
        });
    }

    // ---- anchor lists ----

    public static void requestAnchorListHot(LifecycleTransformer lifecycle, String language, String pageKey, int pageIndex,
                                            int size, ApiCallback callback) {
        // pageKey and pageIndex are passed through as given, and the parsed AnchorListHotResponse
        // is the callback's result.
        ApiClient.deliver(lifecycle, ApiClient.call("anchorListHot", params("language", language, "pageKey", pageKey,
                "pageIndex", pageIndex, "size", size), VCProto.AnchorListHotResponse.class), callback);
    }

    public static void requestAnchorListNew(LifecycleTransformer lifecycle, String language, String pageKey, int pageIndex,
                                            int size, ApiCallback callback) {
        ApiClient.deliver(lifecycle, ApiClient.call("anchorListNew", params("language", language, "pageKey", pageKey,
                "pageIndex", pageIndex, "size", size), VCProto.AnchorListNewResponse.class), callback);
    }

    /** languages: anchor languages ("all" = any); maxAge -1 means no upper bound; hasVideo -1 any, 0 without, 1 with; update 1 asks for a fresh list. */
    public static void requestSearchAnchorsList(LifecycleTransformer lifecycle, int minAge, int maxAge, List<String> languages,
                                                int hasVideo, int update, ApiCallback callback) {
        // The filter values are sent as given; the sentinels described above are read by the
        // server.
        ApiClient.deliver(lifecycle, ApiClient.call("searchAnchors", params("minAge", minAge, "maxAge", maxAge,
                "languages", languages, "hasVideo", hasVideo, "update", update), VCProto.SearchAnchorsResponse.class), callback);
    }

    /** type 1 = liked by me, 3 = likes me; pages follow the last jid shown. */
    public static void requestRelatedAnchorsList(LifecycleTransformer lifecycle, int type, String lastJid, int size,
                                                 ApiCallback callback) {
        ApiClient.deliver(lifecycle, ApiClient.call("relatedAnchors", params("type", type, "lastJid", lastJid,
                "size", size), VCProto.RelatedAnchorsResponse.class), callback);
    }

    // ---- relations ----

    /** like 1 = like, 2 = dislike; the answer's anchorFeedback 1 means the anchor likes back. */
    public static void requestChangeAnchorRelationShip(LifecycleTransformer lifecycle, int type, final String jid, final int like,
                                                       ApiCallback callback) {
        // markRelation runs in doOnNext on the io thread as soon as the answer is parsed, before
        // the switch to the main thread. LikeManager therefore holds the new state before the
        // callback runs.
        Observable<VCProto.ChangeAnchorRelationShipResponse> call = ApiClient.<VCProto.ChangeAnchorRelationShipResponse>call(
                "changeRelation", params("type", type, "jid", jid, "like", like), VCProto.ChangeAnchorRelationShipResponse.class)
                .doOnNext(response -> markRelation(jid, like));
        // On the main thread, a new like goes to the I-like list.
        ApiClient.deliver(lifecycle, ApiClient.onMain(call).doOnNext(response -> {
            // Only a like (1) whose answer carries an anchor card is announced. A dislike, or an
            // answer without a card, changes LikeManager's marks only.
            if (like == 1 && response.anchorInfo != null) {
                LikeManager.getInstance().dispatchAnchorLiked(AnchorItem.from(response.anchorInfo));
            }
        }), callback);
    }

    public static void requestQueryAnchorRelationShip(LifecycleTransformer lifecycle, final String jid, ApiCallback callback) {
        // The stored like state follows the server's answer each time; for example, relation 0
        // drops the jid from likeStatus.
        Observable<Relation> call = ApiClient.<Relation>call("queryRelation", params("jid", jid), Relation.class)
                .doOnNext(relation -> markRelation(jid, relation.relation));
        ApiClient.deliver(lifecycle, call, callback);
    }

    private static void markRelation(String jid, int relation) {
        // 1 marks the jid liked, 2 marks it unliked, and any other value removes it so it reads as
        // having no relation. Both callers run this on the io thread.
        if (relation == 1) {
            LikeManager.getInstance().markLiked(jid);
        } else if (relation == 2) {
            LikeManager.getInstance().markUnliked(jid);
        } else {
            LikeManager.getInstance().likeStatus.remove(jid);
        }
    }

    /** Follows the user, or unfollows when currently following. */
    public static void requestFollow(boolean following, LifecycleTransformer lifecycle, String jid, ApiCallback<Void> callback) {
        // following true sends follow false, which unfollows; following false sends follow true.
        ApiClient.deliver(lifecycle, ApiClient.callCompletable("follow", params("jid", jid, "follow", !following)), callback);
    }

    public static boolean isBlocked(String jid) {
        // Reflects only the last successful block list and any unblocks since. Before any list has
        // arrived, it is false for every jid.
        return blocked.contains(jid);
    }

    /** Answers the blocked users as a List of User. */
    public static void requestBlockList(LifecycleTransformer lifecycle, ApiCallback callback) {
        // Each card becomes a User, and the answer's jids replace the blocked set. retainAll drops
        // jids no longer listed and addAll adds new ones, so a set of {a,b} with a list of {b,c}
        // ends as {b,c}. A missing users array clears the set.
        Observable<List<User>> call = ApiClient.<Cards>call("blockList", null, Cards.class).map(cards -> {
            List<User> users = new ArrayList<>();
            Set<String> jids = new HashSet<>();
            if (cards.users != null) {
                for (VCProto.AnchorInfo card : cards.users) {
                    users.add(AnchorItemFactory.createUser(card.vcard, card.jid));
                    jids.add(card.jid);
                }
            }
            blocked.retainAll(jids);
            blocked.addAll(jids);
            return users;
        });
        ApiClient.deliver(lifecycle, call, callback);
    }

    public static void unblockUser(LifecycleTransformer lifecycle, final String jid, ApiCallback callback) {
        // The jid leaves the blocked set only when the server reports success.
        ApiClient.deliver(lifecycle, ApiClient.callCompletable("unblock", params("jid", jid))
                .doOnComplete(() -> blocked.remove(jid)), callback);
    }

    // ---- users ----

    public static Observable<User> queryUser(String jid) {
        // The card is mapped to a User on the io thread, then delivered on the main thread.
        return ApiClient.onMain(ApiClient.<VCProto.AnchorInfo>call("user", params("jid", jid), VCProto.AnchorInfo.class)
                .map(card -> AnchorItemFactory.createUser(card.vcard, card.jid)));
    }

    public static void requestUser(LifecycleTransformer lifecycle, String jid, ApiCallback<User> callback) {
        ApiClient.deliver(lifecycle, queryUser(jid), callback);
    }

    // ---- greetings ----

    public static void requestMsgAutoGreetList(String language, ApiCallback callback) {
        // No lifecycle is bound, so the callback still runs after the screen that asked for it has
        // gone.
        ApiClient.deliver(null, ApiClient.call("msgAutoGreetList", params("language", language),
                VCProto.MsgAutoGreetListResponse.class), callback);
    }

    public static void requestMsgAutoGreetReply(String jid, int typeId, ApiCallback callback) {
        ApiClient.deliver(null, ApiClient.call("msgAutoGreetReply", params("jid", jid, "typeId", typeId),
                VCProto.MsgAutoGreetReplyResponse.class), callback);
    }

    public static void requestAutoGreetList(LifecycleTransformer lifecycle, String language, ApiCallback callback) {
        ApiClient.deliver(lifecycle, ApiClient.call("userAutoGreet", params("language", language),
                VCProto.UserAutoGreetResponse.class), callback);
    }

    // ---- game, work, files ----

    public static void requestGameLobbyInfo(LifecycleTransformer lifecycle, ApiCallback<GameInfo> callback) {
        // GameInfo is parsed straight from the answer JSON.
        ApiClient.deliver(lifecycle, ApiClient.call("gameLobbyInfo", null, GameInfo.class), callback);
    }

    /** Answers the signed-in anchor's work reports, oldest first, as WorkReport objects. */
    public static void requestWorkReport(LifecycleTransformer lifecycle, ApiCallback<List<Object>> callback) {
        ApiClient.deliver(lifecycle, ApiClient.call("workReport", null, new TypeToken<List<WorkReport>>() { }.getType()),
                callback);
    }

    /** Uploads a file; the result's c is the url the server serves it at. */
    public static ObservableSource<SendResult> uploadFile(final File file, String type) {
        // The answer must contain "url"; without it, get returns null, the map throws, and the
        // subscriber gets an error. The SendResult pairs the local file path with that url.
        return ApiClient.onMain(ApiClient.<JsonObject>upload(file, JsonObject.class)
                .map(answer -> new SendResult(file.getPath(), answer.get("url").getAsString())));
    }
}
