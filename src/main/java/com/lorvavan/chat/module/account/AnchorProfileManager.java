package com.lorvavan.chat.module.account;

import com.lorvavan.chat.constant.AccountActions;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.functions.Consumer;

/**
 * The anchor accounts (video chat price, charms) seen so far, by jid. An anchor not known yet is
 * asked for at once; until the answer comes it reads as an empty account.
 */
public final class AnchorProfileManager {

    private static final AnchorProfileManager INSTANCE = new AnchorProfileManager();

    private final Map<String, VCProto.AnchorAccount> anchors = new ConcurrentHashMap<>();

    public static AnchorProfileManager getInstance() {
        return INSTANCE;
    }

    public VCProto.AnchorAccount getAnchorProfile(final String jid) {
        return getAnchorProfile(jid, null);
    }

    /**
     * As getAnchorProfile(jid); onKnown gets the account too: at once when it is known, else when
     * the server answers (an empty account if the server knows no such anchor or fails).
     */
    public VCProto.AnchorAccount getAnchorProfile(final String jid, final OnAnchorProfile onKnown) {
        VCProto.AnchorAccount anchor = anchors.get(jid);
        if (anchor != null) {
            if (onKnown != null) {
                onKnown.onAnchorProfile(anchor);
            }
            return anchor;
        }
        RequestParams params = RequestParams.create()
                .put("targetJid", new String[]{jid})
                .put("action", AccountActions.GET_ACCOUNT_INFO);
        RxUtils.subscribe(ApiProvider.requestAccountService(params), new Consumer<VCProto.AccountServiceResponse>() {
            @Override
            public void accept(VCProto.AccountServiceResponse response) {
                if (response.accountInfo != null && response.accountInfo.length > 0
                        && response.accountInfo[0].anchorAccount != null) {
                    anchors.put(jid, response.accountInfo[0].anchorAccount);
                }
                if (onKnown != null) {
                    VCProto.AnchorAccount known = anchors.get(jid);
                    onKnown.onAnchorProfile(known != null ? known : new VCProto.AnchorAccount());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (onKnown != null) {
                    onKnown.onAnchorProfile(new VCProto.AnchorAccount());
                }
            }
        });
        return new VCProto.AnchorAccount();
    }

    public interface OnAnchorProfile {
        void onAnchorProfile(VCProto.AnchorAccount anchor);
    }

    public VCProto.AnchorAccount getAnchorInfo(String jid) {
        return getAnchorProfile(jid);
    }

    public VCProto.AnchorAccount getAnchor(String jid) {
        return getAnchorProfile(jid);
    }
}
