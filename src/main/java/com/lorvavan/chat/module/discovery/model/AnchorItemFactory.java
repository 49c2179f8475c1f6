package com.lorvavan.chat.module.discovery.model;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatus;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * Turns the server's anchor fields into the chat types the lists show.
 */
public final class AnchorItemFactory {

    /** The server's status as SwipeAdapter reads it: 0 offline, 2 busy, anything else available. */
    public static AnchorStatus createStatus(int status) {
        switch (status) {
            case 0:
                return AnchorStatus.offline;
            case 2:
                return AnchorStatus.busy;
            default:
                return AnchorStatus.idle;
        }
    }

    /** A chat user for the anchor's vcard; a null vcard gives a user with the jid only. */
    public static User createUser(VCProto.VCard vCard, String jid) {
        User user = new User();
        user.setEntityID(jid);
        if (vCard != null) {
            user.setName(vCard.nickName);
            user.setAvatarURL(vCard.avatarUrl);
            user.setCountryCode(vCard.countryCode);
            user.setDateOfBirth(vCard.dateOfBirth);
        }
        return user;
    }
}
