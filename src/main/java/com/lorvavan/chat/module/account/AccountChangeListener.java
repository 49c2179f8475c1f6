package com.lorvavan.chat.module.account;

import com.lorvavan.chat.protocol.nano.VCProto;

/** Hears each change of the signed-in account (coins, VIP). */
public interface AccountChangeListener {
    void onChange(VCProto.AccountInfo accountInfo);
}
