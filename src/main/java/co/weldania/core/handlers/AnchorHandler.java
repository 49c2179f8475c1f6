package co.weldania.core.handlers;

import co.weldania.core.types.AnchorHideInfo;
import co.weldania.core.types.AnchorInfo;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorSyncResult;
import co.weldania.core.types.AnchorType;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.FollowCount;
import co.weldania.core.types.FollowList;
import co.weldania.core.types.PaidUser;
import co.weldania.core.types.WorkReport;

import io.reactivex.a_2;
import io.reactivex.m;

import java.util.List;

/**
 * Anchor operations. Calls that return no data use a_2, and calls that return data use m.
 */
public interface AnchorHandler {
    m<List<AnchorInfo>> getAnchorStatus(List<String> uid);
    /**
     * The two setAnchorStatus overloads differ only by extension; setAnchorStatusWithSync also
     * yields an AnchorSyncResult.
     */
    a_2 setAnchorStatus(AnchorStatus status, String skillName, String desc, int duration);
    a_2 setAnchorStatus(AnchorStatus status, String skillName, String desc,String extension, int duration);
    m<AnchorSyncResult> setAnchorStatusWithSync(AnchorStatus status, String skillName, String desc, String extension, int duration);
    a_2 followSomeone(String someone);
    a_2 unFollowSomeone(String someone);
    a_2 reportYou(String someone, int followStatus, String commonUse);
    m<Boolean> isFollowing(String uid);
    /**
     * quantity is passed as a String here, unlike the int quantity in the chat gift send.
     */
    a_2 sendAnchorGift(String giftId, String anchorId, String quantity, String broadcast, String extension);
    m<List<AnchorInfo>> getAnchorList(AnchorType anchorType, String filter, String tag, String sort, int limit);

    /**
     * getFollowingList and getFollowerList take the same arguments and return the same FollowList
     * type.
     */
    m<FollowList> getFollowingList(int followerID, int pageSize);
    m<FollowList> getFollowerList(int followerID, int pageSize);
    m<FollowCount> getFollowCount();
    a_2 disEnablePush();
    /**
     * The reverse of disEnablePush, which takes no arguments.
     */
    a_2 enablePush(String type, String aid, String pushData, int genetare);
    a_2 getQueryReportMonitorIQ();
    a_2 reportMonitor(String anchorId, String reportMonitorData, String content);
    m<List<AnchorVideoInfo>> getAnchorVideo(String uid);
    a_2 updateAnchorVideo(List<AnchorVideoInfo> uid);
    m<List<AnchorHideInfo>> getAnchorHideType(String anchorId);
    a_2 setAnchorHideType(String anchorId, List<AnchorHideInfo> hideTypes);
    m<List<PaidUser>> getPaidUsers(String anchorId);
    m<String> purchaseVideo(String anchorId, String videoId);
    m<List<AnchorInfo>> getExtraAnchors(String site, String category, int searchSize);
    m<List<WorkReport>> getWorkReport(String uid,String date);
}
