package com.lorvavan.chat.module.account;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.LocaleUtils;
import com.lorvavan.chat.utility.RtlUtils;

import co.weldania.core.types.AnchorStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in account: its user info and component info (kept in the settings store, so they
 * survive a restart), the main info and account info the server sends after sign-in, and the
 * listeners told about changes to them.
 * Roles: 1 user, 2 anchor, 3 visitor, 4 agent. An anchor's jid starts with "anchor_".
 */
public class AccountManager {

    public static final int ROLE_USER = 1;
    public static final int ROLE_ANCHOR = 2;
    public static final int ROLE_VISITOR = 3;
    public static final int ROLE_AGENT = 4;

    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_COMPONENT_INFO = "component_info";
    private static final String KEY_ANCHOR_STATUS = "anchor_status";

    private static final Gson GSON = new Gson();
    private static AccountManager instance;

    /** The account of the signed-in user (coins, VIP), from the main info; null before it comes. */
    public VCProto.AccountInfo account;
    /** The same account, under the name other callers use. */
    public VCProto.AccountInfo accountInfo;

    private VCProto.UserInfo userInfo;
    private VCProto.MainInfoResponse mainInfo;
    /** Set when a main info brings other component info than the signed-in screens were built with. */
    private boolean restartNeeded;

    private final List<MainInfoListener> mainInfoListeners = new CopyOnWriteArrayList<>();
    private final List<AccountChangeListener> accountListeners = new CopyOnWriteArrayList<>();
    private final List<UserInfoListener> userInfoListeners = new CopyOnWriteArrayList<>();

    protected AccountManager() {
    }

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    // ---- user info ----

    /** The stored user info, read from the store itself rather than the cached copy. */
    public VCProto.UserInfo getUserInfoIgnoreGlobalPrefs() {
        String json = AppPrefs.getInstance().getString(KEY_USER_INFO);
        return TextUtils.isEmpty(json) ? null : GSON.fromJson(json, VCProto.UserInfo.class);
    }

    public VCProto.UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = getUserInfoIgnoreGlobalPrefs();
        }
        return userInfo;
    }

    public void saveUserInfo(VCProto.UserInfo info) {
        userInfo = info;
        AppPrefs.getInstance().putString(KEY_USER_INFO, info == null ? null : GSON.toJson(info));
        for (UserInfoListener listener : userInfoListeners) {
            listener.onUserInfoChanged(info);
        }
    }

    public String getSelfJid() {
        VCProto.UserInfo info = getUserInfo();
        return info == null ? null : info.jid;
    }

    public static String currentUserId() {
        VCProto.UserInfo info = getInstance().getUserInfo();
        return info == null ? null : info.id;
    }

    /** The jid of the manager who looks after this account, from the component info. */
    public String getManagerJid() {
        VCProto.ComponentInfo info = getComponentInfo();
        return info == null ? null : info.managerJid;
    }

    /** Forgets the signed-in account (after a logout, or before signing in again). */
    public void clearUserData() {
        userInfo = null;
        mainInfo = null;
        account = null;
        accountInfo = null;
        restartNeeded = false;
        AppPrefs.getInstance().putString(KEY_USER_INFO, null);
        AppPrefs.getInstance().putString(KEY_COMPONENT_INFO, null);
    }

    public void clearAccount() {
        clearUserData();
    }

    // ---- roles ----

    private static int selfRole() {
        VCProto.UserInfo info = getInstance().getUserInfo();
        return info == null ? 0 : info.role;
    }

    public static boolean isAnchor() {
        return selfRole() == ROLE_ANCHOR;
    }

    public static boolean isSelfAnchor() {
        return isAnchor();
    }

    public static boolean isAgent() {
        return selfRole() == ROLE_AGENT;
    }

    public static boolean isAnchorOrAgent() {
        return isAnchor() || isAgent();
    }

    public static boolean isAnchor(String jid) {
        return getTypeOf(jid) == ROLE_ANCHOR;
    }

    /** The kind of account a jid belongs to: anchor or user. */
    public static int getTypeOf(String jid) {
        return jid != null && jid.startsWith("anchor_") ? ROLE_ANCHOR : ROLE_USER;
    }

    /** The kind of the signed-in account, in the terms of getTypeOf. */
    public static int getSelfType() {
        return getTypeOf(getInstance().getSelfJid());
    }

    /** Anchors have the status bar over the bottom of their lists. */
    public static boolean needListBottomPadding() {
        return isAnchor();
    }

    // ---- component info: what the account may do ----

    public static void saveComponentInfo(VCProto.ComponentInfo info) {
        AppPrefs.getInstance().putString(KEY_COMPONENT_INFO, info == null ? null : GSON.toJson(info));
    }

    private static VCProto.ComponentInfo getComponentInfo() {
        String json = AppPrefs.getInstance().getString(KEY_COMPONENT_INFO);
        return TextUtils.isEmpty(json) ? null : GSON.fromJson(json, VCProto.ComponentInfo.class);
    }

    public static boolean isBlocked() {
        VCProto.ComponentInfo info = getComponentInfo();
        return info != null && info.blocked;
    }

    public static boolean isRestricted() {
        VCProto.ComponentInfo info = getComponentInfo();
        return info != null && info.restricted;
    }

    public static boolean isTouchRestricted() {
        VCProto.ComponentInfo info = getComponentInfo();
        return info != null && info.touchRestricted;
    }

    public static boolean isRatingDisabled() {
        VCProto.ComponentInfo info = getComponentInfo();
        return info != null && info.ratingDisabled;
    }

    public static boolean needsProfileEdit() {
        VCProto.ComponentInfo info = getComponentInfo();
        return info != null && info.needProfileEdit;
    }

    /** True once a main info has changed the component info since it was last read here. */
    public static boolean needsRestart() {
        AccountManager manager = getInstance();
        boolean needed = manager.restartNeeded;
        manager.restartNeeded = false;
        return needed;
    }

    // ---- what a login sends about this device ----

    public static String getExtraInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("country", RtlUtils.getCountryCode());
        info.addProperty("language", LocaleUtils.getInstance().getCurrentLocale().toString());
        info.addProperty("model", Build.MODEL);
        info.addProperty("sdk", Build.VERSION.SDK_INT);
        info.addProperty("androidId", RtlUtils.getAndroidId(App.getInstance()));
        return info.toString();
    }

    public static String getExtraData() {
        JsonObject data = new JsonObject();
        data.addProperty("pushToken", AppPrefs.getInstance().getString("fcm_push_token"));
        data.addProperty("channel", RtlUtils.getChannel(App.getInstance()));
        return data.toString();
    }

    // ---- anchor status (0 offline, 1 online) ----

    public static AnchorStatus getAnchorStatus() {
        return isOffline() ? AnchorStatus.offline : AnchorStatus.idle;
    }

    public static boolean isOffline() {
        return AppPrefs.getInstance().getInt(KEY_ANCHOR_STATUS) == 0;
    }

    public static void saveAnchorStatus(AnchorStatus status) {
        AppPrefs.getInstance().putInt(KEY_ANCHOR_STATUS, status == AnchorStatus.offline ? 0 : 1);
    }

    public static void setAnchorStatus(AnchorStatus status) {
        saveAnchorStatus(status);
    }

    // ---- main info and account info ----

    /** Signed in to chat: the main info of the account is fetched now. */
    public void onXmppLoggedIn() {
        fetchMainInfo(null);
    }

    public VCProto.MainInfoResponse getMainInfo() {
        return mainInfo;
    }

    public VCProto.AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /** Asks the server for the main info; listeners and the callback (may be null) hear the answer. */
    public void fetchMainInfo(final ApiCallback<VCProto.MainInfoResponse> callback) {
        ApiProvider.requestMainInfo(null, new ApiCallback<VCProto.MainInfoResponse>() {
            @Override
            public void onSuccess(VCProto.MainInfoResponse response) {
                if (response != null) {
                    onMainInfo(response);
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFail(String reason) {
                if (callback != null) {
                    callback.onFail(reason);
                }
            }
        });
    }

    public void requestMainInfo(ApiCallback<VCProto.MainInfoResponse> callback) {
        fetchMainInfo(callback);
    }

    private void onMainInfo(VCProto.MainInfoResponse response) {
        mainInfo = response;
        if (response.componentInfo != null) {
            String json = GSON.toJson(response.componentInfo);
            String old = AppPrefs.getInstance().getString(KEY_COMPONENT_INFO);
            if (old != null && !old.equals(json)) {
                restartNeeded = true;
            }
            saveComponentInfo(response.componentInfo);
        }
        if (response.accountInfo != null) {
            updateAccountInfo(response.accountInfo);
        }
        for (MainInfoListener listener : mainInfoListeners) {
            listener.onMainInfoResponse(response);
        }
    }

    public void updateAccountInfo(VCProto.AccountInfo info) {
        account = info;
        accountInfo = info;
        for (AccountChangeListener listener : accountListeners) {
            listener.onChange(info);
        }
    }

    // ---- listeners ----

    public void addListener(MainInfoListener listener) {
        if (!mainInfoListeners.contains(listener)) {
            mainInfoListeners.add(listener);
        }
    }

    public void removeListener(MainInfoListener listener) {
        mainInfoListeners.remove(listener);
    }

    public void addMainInfoListener(MainInfoListener listener) {
        addListener(listener);
    }

    public void removeMainInfoListener(MainInfoListener listener) {
        removeListener(listener);
    }

    public void addListener(AccountChangeListener listener) {
        if (!accountListeners.contains(listener)) {
            accountListeners.add(listener);
        }
    }

    public void removeListener(AccountChangeListener listener) {
        accountListeners.remove(listener);
    }

    public void addUserInfoListener(UserInfoListener listener) {
        userInfoListeners.add(listener);
    }

    public void removeUserInfoListener(UserInfoListener listener) {
        userInfoListeners.remove(listener);
    }
}
