package com.lorvavan.chat.utility.gift;

import com.lorvavan.chat.protocol.nano.VCProto;

/** Describes a gift the way its row shows it: title and price in coins. */
public final class GiftDescriptions {
    private GiftDescriptions() {
    }

    public static CharSequence getPropDesc(VCProto.VPBProp prop) {
        return prop.title + " · " + prop.gemsPrice;
    }
}
