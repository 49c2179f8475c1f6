package com.lorvavan.chat.module.login;

import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * What a login asks the server for. jid is the account stored on this device (if any), so the
 * server can tell when it answers with another one (LoginCallback then asks before switching).
 * Channels: 1 Facebook, 2 Google, 4 visitor.
 */
public final class LoginRequest {
    public String openId;
    public String token;
    public int channel;
    public String extraInfo;
    public String extraData;
    public String migrateCode;
    public String jid;

    /** A visitor login. */
    public LoginRequest() {
        this("", "", 4, AccountManager.getExtraInfo(), AccountManager.getExtraData());
    }

    public LoginRequest(String openId, String token, int channel, String extraInfo, String extraData) {
        this.openId = openId;
        this.token = token;
        this.channel = channel;
        this.extraInfo = extraInfo;
        this.extraData = extraData;
        VCProto.UserInfo stored = AccountManager.getInstance().getUserInfoIgnoreGlobalPrefs();
        this.jid = stored == null ? null : stored.jid;
    }
}
