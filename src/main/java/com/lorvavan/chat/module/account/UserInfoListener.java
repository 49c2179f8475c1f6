package com.lorvavan.chat.module.account;

import com.lorvavan.chat.protocol.nano.VCProto;

/** Hears each save of the signed-in user's info. */
public interface UserInfoListener {
    void onUserInfoChanged(VCProto.UserInfo userInfo);
}
