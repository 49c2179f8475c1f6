package com.lorvavan.chat.module.discovery.model;

/**
 * An anchor on the greet screen with the greeting the server suggests for it.
 */
public class AnchorGreetItem {
    public AnchorItem anchorItem;
    /** The suggested message's id, sent with the reward request. */
    public String msgId;
    public String greetingText;

    public AnchorGreetItem(AnchorItem anchorItem, String msgId, String msgContent) {
        this.anchorItem = anchorItem;
        this.msgId = msgId;
        this.greetingText = msgContent;
    }
}
