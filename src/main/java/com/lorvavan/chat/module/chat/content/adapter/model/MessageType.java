package com.lorvavan.chat.module.chat.content.adapter.model;

/**
 * Kind of a chat row. index pairs a sent (odd) and a received (even) kind of the same message; the
 * conversation preview switches on it.
 */
public enum MessageType {
    SendText(11), ReceivedText(12),
    SendVoice(21), ReceivedVoice(22),
    SendVideo(31), ReceivedVideo(32),
    SendPicture(41), ReceivedPicture(42),
    SendSticker(61), ReceivedSticker(62),
    SendGift(71), ReceivedGift(72),
    SendInvite(110), ReceivedInvite(111),
    Manager(401),
    SendDemandGift(501), ReceivedDemandGift(502),
    Type300(601),
    Match(701);

    public final int index;

    MessageType(int index) {
        this.index = index;
    }
}
