package com.lorvavan.chat.module.api;

import com.google.gson.JsonObject;
import com.lorvavan.chat.module.bi.SkuItem;
import com.lorvavan.chat.module.login.LoginRequest;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The app's server calls that answer as an Observable (subscribed on the main thread), or through
 * an ApiCallback for the login family, which also opens the request session.
 */
@SuppressWarnings("rawtypes")
public final class ApiProvider {
    private ApiProvider() {
    }

    private static <T> Observable<T> request(String name, Object body, Class<T> type) {
        return ApiClient.onMain(ApiClient.<T>call(name, body, type));
    }

    // ---- login ----

    public static void requestLogin(LifecycleTransformer lifecycle, LoginRequest request,
                                    ApiCallback<VCProto.LoginResponse> callback) {
        ApiClient.deliver(lifecycle, ApiClient.<VCProto.LoginResponse>call("login", request, VCProto.LoginResponse.class)
                .doOnNext(response -> openSession(response.userInfo)), callback);
    }

    public static void requestRealMigrate(LifecycleTransformer lifecycle, LoginRequest request,
                                          ApiCallback<VCProto.MigrateResponse> callback) {
        ApiClient.deliver(lifecycle, ApiClient.<VCProto.MigrateResponse>call("migrate", request, VCProto.MigrateResponse.class)
                .doOnNext(response -> openSession(response.userInfo)), callback);
    }

    public static void requestUserPwdLogin(LifecycleTransformer lifecycle, String account, String password,
                                           ApiCallback<VCProto.LoginResponse> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("account", account);
        body.addProperty("password", password);
        ApiClient.deliver(lifecycle, ApiClient.<VCProto.LoginResponse>call("passwordLogin", body, VCProto.LoginResponse.class)
                .doOnNext(response -> openSession(response.userInfo)), callback);
    }

    private static void openSession(VCProto.UserInfo userInfo) {
        if (userInfo != null) {
            ApiClient.setSession(userInfo.jid, userInfo.vcToken);
        }
    }

    public static void requestMainInfo(LifecycleTransformer lifecycle, ApiCallback<VCProto.MainInfoResponse> callback) {
        ApiClient.deliver(lifecycle, ApiClient.call("mainInfo", null, VCProto.MainInfoResponse.class), callback);
    }

    public static void requestMaintenanceStatus(LifecycleTransformer lifecycle, ApiCallback<VCProto.MaintenanceResponse> callback) {
        ApiClient.deliver(lifecycle, ApiClient.call("maintenance", null, VCProto.MaintenanceResponse.class), callback);
    }

    // ---- account, deals, ranks ----

    /** params: "action" (AccountActions) and, for queries about others, "targetJid" (String[]). */
    public static Observable<VCProto.AccountServiceResponse> requestAccountService(RequestParams params) {
        return request("accountService", params.values, VCProto.AccountServiceResponse.class);
    }

    public static void requestAccountService(LifecycleTransformer lifecycle, RequestParams params,
                                             ApiCallback<VCProto.AccountServiceResponse> callback) {
        ApiClient.deliver(lifecycle, ApiClient.call("accountService", params.values, VCProto.AccountServiceResponse.class),
                callback);
    }

    /** params: "action" (DealActions) and "id" of the thing dealt. */
    public static Observable<VCProto.VPBDealResponse> requestVpbDeal(RequestParams params) {
        return request("vpbDeal", params.values, VCProto.VPBDealResponse.class);
    }

    /**
     * A connected call to the anchor jid: "connect" pays its first minute, "hangup" settles the
     * minutes started; the server charges each further minute as the call runs.
     */
    public static Observable<VCProto.VideoCallResponse> requestVideoCall(String action, String jid) {
        JsonObject body = new JsonObject();
        body.addProperty("action", action);
        body.addProperty("jid", jid);
        return request("videoCall", body, VCProto.VideoCallResponse.class);
    }

    /** params: "rankType" (2 daily, 3 weekly charms). */
    public static Observable<VCProto.RankResponse> requestRank(RequestParams params) {
        return request("rank", params.values, VCProto.RankResponse.class);
    }

    /** The signed-in anchor's top fans, a page from index on; the answer's index is the next page. */
    public static void requestTopFans(LifecycleTransformer lifecycle, int index, ApiCallback<VCProto.RankResponse> callback) {
        ApiClient.deliver(lifecycle, ApiClient.call("topFans", RequestParams.create().put("index", index).values,
                VCProto.RankResponse.class), callback);
    }

    public static Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(String jid, int type, String source) {
        return request("rewardSMSUser", RequestParams.create().put("jid", jid).put("type", type).put("source", source).values,
                VCProto.RewardSMSUserResponse.class);
    }

    // ---- work ----

    public static void requestWorkInfo(LifecycleTransformer lifecycle, String jid, Consumer<VCProto.CheckWorkInfoResponse> consumer) {
        Observable<VCProto.CheckWorkInfoResponse> call = request("workInfo", RequestParams.create().put("jid", jid).values,
                VCProto.CheckWorkInfoResponse.class);
        (lifecycle == null ? call : call.compose(lifecycle)).subscribe(consumer, error -> { });
    }

    public static void requestConfirmWork(LifecycleTransformer lifecycle, ApiCallback callback) {
        ApiClient.deliver(lifecycle, ApiClient.call("confirmWork", null, VCProto.CheckWorkInfoResponse.class), callback);
    }

    // ---- store ----

    /** The store's products (placement, sku, type, title, price, coins, VIP days). */
    public static void requestSkuList(LifecycleTransformer lifecycle, ApiCallback<SkuItem[]> callback) {
        ApiClient.deliver(lifecycle, ApiClient.call("skuList", null, SkuItem[].class), callback);
    }

    /** Has the server check a Play purchase and credit it to the signed-in account (status 1). */
    public static void requestIabVerify(LifecycleTransformer lifecycle, String sku, String purchaseToken, String orderId,
                                        String source, ApiCallback<VCProto.IABVerifyResponse> callback) {
        ApiClient.deliver(lifecycle, ApiClient.call("iabVerify", RequestParams.create().put("sku", sku)
                .put("purchaseToken", purchaseToken).put("orderId", orderId).put("source", source).values,
                VCProto.IABVerifyResponse.class), callback);
    }

    // ---- cloud album ----

    public static void requestCloudAlbum(LifecycleTransformer lifecycle, ApiCallback<VCProto.CloudAlbumResponse> callback) {
        ApiClient.deliver(lifecycle, ApiClient.call("cloudAlbum", null, VCProto.CloudAlbumResponse.class), callback);
    }

    /** Adds photos to the signed-in user's album, and takes out those in removed (may be null). */
    public static void requestCloudAlbumAdd(LifecycleTransformer lifecycle, VCProto.CloudAlbum[] photos,
                                            VCProto.CloudAlbum[] removed, ApiCallback<VCProto.CloudAlbumResponse> callback) {
        JsonObject body = new JsonObject();
        body.add("photos", ApiClient.GSON.toJsonTree(photos));
        body.add("removed", ApiClient.GSON.toJsonTree(removed));
        ApiClient.deliver(lifecycle, ApiClient.call("cloudAlbumAdd", body, VCProto.CloudAlbumResponse.class), callback);
    }

    /** Takes photos out of the signed-in user's album; answers the album left. */
    public static void requestCloudAlbumDelete(LifecycleTransformer lifecycle, VCProto.CloudAlbum[] removed,
                                               ApiCallback<VCProto.CloudAlbumDeleteResponse> callback) {
        JsonObject body = new JsonObject();
        body.add("photos", ApiClient.GSON.toJsonTree(new VCProto.CloudAlbum[0]));
        body.add("removed", ApiClient.GSON.toJsonTree(removed));
        ApiClient.deliver(lifecycle, ApiClient.call("cloudAlbumAdd", body, VCProto.CloudAlbumDeleteResponse.class), callback);
    }
}
