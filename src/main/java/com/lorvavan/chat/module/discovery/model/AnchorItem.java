package com.lorvavan.chat.module.discovery.model;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatus;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * One anchor in a list: its chat user built from the vcard, its status and its jid (also read as
 * userId by the list cells).
 */
public class AnchorItem {
    public User user;
    public AnchorStatus status;
    public String jid;
    public String userId;
    public long charms;

    public AnchorItem(AnchorStatus status, User user, String jid) {
        this.status = status;
        this.user = user;
        this.jid = jid;
        this.userId = jid;
    }

    public static AnchorItem from(VCProto.AnchorInfo info) {
        return new AnchorItem(AnchorItemFactory.createStatus(info.status),
                AnchorItemFactory.createUser(info.vcard, info.jid), info.jid);
    }
}
