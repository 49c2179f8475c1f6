package com.lorvavan.chat.module.live;

/** The kind of hot-chat prompt a call screen shows: the user sending or receiving the call. */
public final class HotChatDialog {
    private HotChatDialog() {
    }

    public enum HotChatDialogType {
        USER_SEND, USER_RECEIVE
    }
}
