package com.lorvavan.chat.module.account;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * Hears each main info the server sends. Screens implement it under either name; AccountManager
 * calls onMainInfoResponse, which by default passes on to onMainInfoUpdate.
 */
public interface MainInfoListener {
    default void onMainInfoResponse(VCProto.MainInfoResponse response) {
        onMainInfoUpdate(response);
    }

    default void onMainInfoUpdate(VCProto.MainInfoResponse response) {
    }
}
