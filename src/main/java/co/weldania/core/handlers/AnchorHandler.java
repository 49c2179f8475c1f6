/*
 * Declares the anchor-facing operations a client can call: presence status, following and follower
 * lists, gifting, anchor browsing, push settings, monitoring reports, anchor videos and hide
 * settings, paid users and work reports. Every method hands back an RxJava type, so the caller
 * composes the result into a stream instead of receiving a value directly.
 */
package co.weldania.core.handlers;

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

import java.util.List;

/**
 * Anchor operations. Calls that return no data use Completable, and calls that return data use Observable.
 */
public interface AnchorHandler {
    /**
     * Takes several ids at once and emits status entries as lists.
     */
    Observable<List<AnchorStatusInfo>> getAnchorStatus(List<String> uid);
    /**
     * Of the three status setters, this one sends no extension and only reports completion.
     */
    Completable setAnchorStatus(AnchorStatus status, String skillName, String desc, int duration);
    Completable setAnchorStatus(AnchorStatus status, String skillName, String desc,String extension, int duration);
    /**
     * Takes the same inputs as the extension form, but emits an AnchorSyncResult instead of only
     * signalling completion.
     */
    Observable<AnchorSyncResult> setAnchorStatusWithSync(AnchorStatus status, String skillName, String desc, String extension, int duration);
    Completable followSomeone(String someone);
    Completable unFollowSomeone(String someone);
    Completable reportYou(String someone, int followStatus, String commonUse);
    Observable<Boolean> isFollowing(String uid);
    Completable sendAnchorGift(String giftId, String anchorId, String quantity, String broadcast, String extension);
    Observable<List<AnchorStatusInfo>> getAnchorList(AnchorType anchorType, String filter, String tag, String sort, int limit);

    /**
     * Both follow-list calls take the same id and page size and emit a FollowList; only the method
     * chosen distinguishes them.
     */
    Observable<FollowList> getFollowingList(int followerID, int pageSize);
    Observable<FollowList> getFollowerList(int followerID, int pageSize);
    Observable<FollowCount> getFollowCount();
    Completable disEnablePush();
    Completable enablePush(String type, String aid, String pushData, int genetare);
    Completable getQueryReportMonitorIQ();
    Completable reportMonitor(String anchorId, String reportMonitorData, String content);
    Observable<List<AnchorVideoInfo>> getAnchorVideo(String uid);
    Completable updateAnchorVideo(List<AnchorVideoInfo> videos);
    Observable<List<AnchorHideInfo>> getAnchorHideType(String anchorId);
    Completable setAnchorHideType(String anchorId, List<AnchorHideInfo> hideTypes);
    Observable<List<PaidUser>> getPaidUsers(String anchorId);
    /**
     * One of the few calls here that emits a plain String.
     */
    Observable<String> purchaseVideo(String anchorId, String videoId);
    Observable<List<AnchorStatusInfo>> getExtraAnchors(String site, String category, int searchSize);
    Observable<List<WorkReport>> getWorkReport(String uid,String date);
}
