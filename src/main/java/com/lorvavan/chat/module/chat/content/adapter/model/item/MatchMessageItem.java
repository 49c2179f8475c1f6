package com.lorvavan.chat.module.chat.content.adapter.model.item;


/**
 * A match notice; matchType 0 is a match, 2 someone liking me.
 */
public class MatchMessageItem extends MatchItem {

    public String jid;
    public String matchType;
}
