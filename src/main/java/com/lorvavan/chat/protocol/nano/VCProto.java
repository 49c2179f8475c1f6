/*
 * Holds the server's results as nested classes with no behavior, each response beginning with an
 * int status. Related responses reuse the same building blocks: UserInfo and ComponentInfo appear
 * in the login and migrate results, AccountInfo in the main-info, deal, video-call and IAB verify
 * results, and AnchorInfo in each anchor list. When a key is missing from the JSON, Gson leaves
 * the field at its Java default, so numbers read 0, booleans read false, and objects and arrays
 * read null rather than empty arrays.
 */
package com.lorvavan.chat.protocol.nano;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * The messages the app exchanges with its server. Each one is a plain class with public fields;
 * on the wire they travel as JSON (Gson), field name for field name.
 */
public final class VCProto {
    /**
     * Serves only as a namespace for the nested message classes.
     */
    private VCProto() {
    }

    // ---- login and account ----

    public static final class UserInfo {
        /**
         * SplashActivity signs in with a stored UserInfo only when LoginHelper.isValidUserInfo
         * accepts it, and passes jid and vcToken on as the sign-in pair.
         */
        public String jid;
        public String vcToken;
        public String id;
        public int role;
    }

    public static final class ComponentInfo {
        public boolean blocked;
        public boolean restricted;
        public boolean touchRestricted;
        public boolean ratingDisabled;
        public boolean needProfileEdit;
        public String managerJid;
    }

    public static final class TabInfo {
        public String key;
        public String title;
    }

    public static final class LanguageInfo {
        public String language;
        public TabInfo[] tabInfo;
    }

    public static final class LoginResponse {
        public int status;
        public boolean enableClub;
        public boolean jilyTab;
        /** Stored as need_show_greet_anchor_function and need_show_game_red_badge. */
        public boolean needShowGreetAnchorFunction;
        public boolean needShowGameRedBadge;
        public UserInfo userInfo;
        public ComponentInfo componentInfo;
        public LanguageInfo[] languageInfo;
    }

    /**
     * Has the same account fields as LoginResponse, but without the greet and game badge flags.
     */
    public static final class MigrateResponse {
        public int status;
        public boolean enableClub;
        public boolean jilyTab;
        public UserInfo userInfo;
        public ComponentInfo componentInfo;
        public LanguageInfo[] languageInfo;
    }

    /**
     * One shape for three lists: UserAccount.sentGifts, AnchorAccount.receivedGifts and
     * MainInfoResponse.vpbProps.
     */
    public static final class VPBProp {
        public String id;
        public String title;
        public int gemsPrice;
        public int obtainMethod;
    }

    public static final class UserAccount {
        public boolean isVip;
        public boolean subscribed;
        public long coins;
        public long tycoonValue;
        public VPBProp[] sentGifts;
        /** Ids of the material (emoji) categories the user has unlocked. */
        public int[] unlockedCategories;
    }

    public static final class AnchorAccount {
        public long charms;
        public int videoChatPrice;
        public VPBProp[] receivedGifts;
    }

    /**
     * userAccount and anchorAccount each stay null when their key is absent from the JSON.
     */
    public static final class AccountInfo {
        public String id;
        public String passwd;
        public UserAccount userAccount;
        public AnchorAccount anchorAccount;
    }

    public static final class AccountServiceResponse {
        public int status;
        /**
         * An array, unlike the single AccountInfo in the other responses.
         */
        public AccountInfo[] accountInfo;
    }

    public static final class RatingInfo {
        public int plan;
        public long delayTime;
    }

    public static final class MainInfoResponse {
        public int status;
        public boolean sight;
        public boolean enableClub;
        public long serverTime;
        public String clientIp;
        public String guideVideoUrl;
        public AccountInfo accountInfo;
        public ComponentInfo componentInfo;
        public RatingInfo ratingInfo;
        public int messagePrice;
        public VPBProp[] vpbProps;
        public MaterialCategory[] materialCategories;
        public Sticker[] stickers;
    }

    /** A chat sticker: its picture's url, name and package. */
    public static final class Sticker {
        public String name;
        public String packageId;
        public String url;
    }

    /** 0 normal, 1 under maintenance, 2 maintenance soon; message tells the user. */
    public static final class MaintenanceResponse {
        public int status;
        public String message;
    }

    // ---- anchors ----

    public static final class VCard {
        public String nickName;
        public String dateOfBirth;
        public String countryCode;
        public String about;
        public String avatarUrl;
    }

    public static final class AnchorInfo {
        public String jid;
        public int status;
        public VCard vcard;
    }

    /**
     * A flat page of anchors. AnchorListNewResponse carries the same paging fields but groups its
     * anchors under AnchorYmdGroup.
     */
    public static final class AnchorListHotResponse {
        public int status;
        public String pageKey;
        public int nextPageIndex;
        public AnchorInfo[] anchorInfo;
    }

    public static final class AnchorYmdGroup {
        /**
         * ymd is a plain string label shared by every anchor in the group; nothing here parses it.
         */
        public String ymd;
        public AnchorInfo[] anchorInfo;
    }

    public static final class AnchorListNewResponse {
        public int status;
        public String pageKey;
        public int nextPageIndex;
        public AnchorYmdGroup[] anchorGroup;
    }

    public static final class MatchAnchorInfo {
        public AnchorInfo anchorInfo;
        /**
         * displayUrl sits beside the wrapped AnchorInfo, not inside its VCard, so it is a separate
         * value from vcard.avatarUrl.
         */
        public String displayUrl;
    }

    public static final class SearchAnchorsResponse {
        public int status;
        public long onlineAnchorInterval;
        public MatchAnchorInfo[] matchAnchorInfo;
    }

    public static final class ChangeAnchorRelationShipResponse {
        public int status;
        public int anchorFeedback;
        public AnchorInfo anchorInfo;
    }

    /**
     * restAnchorNumber is an int count sent alongside the anchors, not derived from the array's
     * length.
     */
    public static final class RelatedAnchorsResponse {
        public int status;
        public int restAnchorNumber;
        public AnchorInfo[] anchorInfo;
    }

    // ---- ranks ----

    public static final class AnchorVCard {
        public String jid;
        public String nickName;
        public String avatarUrl;
        public long dailyCharms;
        public long weeklyCharms;
    }

    public static final class UserVCard {
        public String jid;
        public String nickName;
        public String avatarUrl;
        public boolean isVip;
        public long weeklyTycoons;
    }

    /**
     * Five separate lists, each null when absent from the JSON; hasMore and index sit beside them,
     * with no copy per list.
     */
    public static final class RankResponse {
        public int status;
        public boolean hasMore;
        public int index;
        public AnchorVCard[] dailyCharms;
        public AnchorVCard[] weeklyCharms;
        public UserVCard[] topFans;
        public UserVCard[] dailyRiches;
        public UserVCard[] weeklyRiches;
    }

    // ---- greetings ----

    public static final class MsgAutoGreetInfo {
        public int typeId;
        public String userMsg;
    }

    public static final class MsgAutoGreetListResponse {
        public int status;
        public MsgAutoGreetInfo[] msgGreetInfo;
    }

    public static final class MsgAutoGreetReplyResponse {
        public int status;
        public int msgFlag;
    }

    /**
     * Bundles the anchor's VCard and charms with the message id and content in one entry.
     */
    public static final class MsgToAnchor {
        public String jid;
        public VCard vcard;
        public long charms;
        public String msgId;
        public String msgContent;
    }

    /** Handed to GreetActivity in its intent, so it travels as its JSON form inside a Parcel. */
    public static final class UserAutoGreetResponse implements Parcelable {
        public int status;
        public MsgToAnchor[] msgToAnchor;

        /**
         * Returns 0 because no file descriptors are written, only a string.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The whole object, including the nested msgToAnchor array, is written as one JSON
            // string. The static CREATOR is left out because Gson skips static fields.
            dest.writeString(new Gson().toJson(this));
        }

        /**
         * Must be public, static and named CREATOR for Android to rebuild the object from a
         * Parcel.
         */
        public static final Creator<UserAutoGreetResponse> CREATOR = new Creator<UserAutoGreetResponse>() {
            @Override
            public UserAutoGreetResponse createFromParcel(Parcel source) {
                // Reads the same single string back, so reading and writing must each stay a
                // single string, in this order.
                return new Gson().fromJson(source.readString(), UserAutoGreetResponse.class);
            }

            @Override
            public UserAutoGreetResponse[] newArray(int size) {
                // The array factory required by the Creator contract; its elements start as null.
                return new UserAutoGreetResponse[size];
            }
        };
    }

    public static final class RewardSMSUserResponse {
        public int status;
    }

    // ---- work ----

    public static final class WorkInfo {
        public boolean hasConfirm;
        public String belongTo;
        public String reportTo;
    }

    public static final class CheckWorkInfoResponse {
        public int status;
        public WorkInfo workInfo;
    }

    // ---- deals and store ----

    public static final class MaterialCategory {
        /**
         * categoryId is an id of the kind UserAccount.unlockedCategories holds, and price comes
         * with it.
         */
        public int categoryId;
        public int price;
    }

    public static final class VPBDealResponse {
        public int status;
        public AccountInfo accountInfo;
    }

    /** The caller's account after a call's minutes were charged. */
    public static final class VideoCallResponse {
        public int status;
        public AccountInfo accountInfo;
    }

    public static final class IABVerifyResponse {
        public int status;
        public AccountInfo accountInfo;
    }

    // ---- cloud album ----

    public static final class CloudAlbum {
        public String url;
        public String thumbUrl;
        public int status;
    }

    public static final class CloudAlbumResponse {
        public int status;
        public CloudAlbum[] photos;
    }

    /**
     * Same fields as CloudAlbumResponse, kept as its own type.
     */
    public static final class CloudAlbumDeleteResponse {
        public int status;
        public CloudAlbum[] photos;
    }
}
